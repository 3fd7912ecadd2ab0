/*
 * Payment methods for purchase tracking; raw holds the string sent for each.
 */
package com.example.ktrackingsdk

enum class PaymentMethod(val raw: String) {
    MOMO("momo"),
    NAPAS("napas"),
    VISA_MASTER("visa_master"),
    ZALO_PAY("zalo_pay"),
    AIR_PAY("air_pay"),
    COD("cod"),
    TRANSFER_BACK_ACCOUNT("transfer_bank_account")

}
