/*
 * Order fulfilment kinds, each sent as its lowercase raw string.
 */
package com.example.ktrackingsdk

enum class OrderType(val raw: String) {
    DELIVERY("delivery"),
    PICK_UP("pickup"),
    TRY_ON("tryon")

}
