/*
 * Pairs one parameter key with a mutable, nullable value of any type.
 */
package com.talvozo.guestapp.configs.trackingevents

data class TrackingData(
    val paramName: String,
    var paramValue: Any?
)
