package com.talvozo.guestapp.views.base

/** True when the text is a whole number (digits, optionally signed); false for null or empty. */
fun String?.isNumber(): Boolean = this?.toIntOrNull() != null
