/*
 * Purchase outcome states, sent through raw as process, fail or success.
 */
package com.example.ktrackingsdk

enum class PurchaseStatus(val raw: String) {
    PROCESS("process"),
    FAIL("fail"),
    SUCCESS("success")

}
