/*
 * Integer status codes in the login package: UNKNOWN is -1, then 0 to 3 in sequence, with BANNED
 * set apart at 99.
 */
package com.talvozo.guestapp.services.api.model.login

const val UNKNOWN = -1
const val NEW_USER = 0
const val VERIFIED = 1
const val MULTIPLE_ACCOUNTS = 2
const val USER_VERIFY_PHONE = 3
const val BANNED = 99
