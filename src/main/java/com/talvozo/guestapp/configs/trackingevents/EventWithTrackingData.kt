/*
 * Pairs an event name with its TrackingData; both fields are read-only.
 */
package com.talvozo.guestapp.configs.trackingevents

data class EventWithTrackingData(
    val eventName: String,
    val trackingData: TrackingData
)
