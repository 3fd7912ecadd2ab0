/*
 * Pairs an event name with a source of any type; only the source can be reassigned.
 */
package com.talvozo.guestapp.configs.trackingevents

data class EventSource(
    val eventName: String,
    var source: Any
)
