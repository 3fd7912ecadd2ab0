/*
 * All three methods lock the object, so data gathered on any thread reaches a send whole. Both
 * lists are searched by event name.
 */
package com.talvozo.guestapp.configs.trackingevents

import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent

/**
 * Events whose data is gathered on the way: screens set where an event comes from
 * (updateSourceTrackingEvent) and add its parameters (collectParamWithEventName) before the event
 * happens; triggerSendTrackingEvent then sends it with all that was gathered, and forgets the
 * parameters. The source stays until it is set again.
 */
object TrackingEventService {
    private val sources = arrayListOf<EventSource>()
    private val params = arrayListOf<EventWithTrackingData>()

    @Synchronized
    fun updateSourceTrackingEvent(eventName: String, source: Any) {
        // Keeps at most one source per event: the old one is dropped before the new one is added.
        sources.removeAll { it.eventName == eventName }
        sources.add(EventSource(eventName, source))
    }

    /** A parameter given again for the same event replaces the earlier value. */
    @Synchronized
    fun collectParamWithEventName(eventName: String, trackingData: TrackingData) {
        params.removeAll { it.eventName == eventName && it.trackingData.paramName == trackingData.paramName }
        params.add(EventWithTrackingData(eventName, trackingData))
    }

    @Synchronized
    fun triggerSendTrackingEvent(eventName: String) {
        val values = arrayListOf<Pair<String, String>>()
        // The source goes first, through toString. For example, source home and param qty=2 for
        // event buy send [Source=home, qty=2].
        sources.find { it.eventName == eventName }?.let { values.add(Pair(SOURCE_PARAM, it.source.toString())) }
        params.filter { it.eventName == eventName }.forEach {
            // A null value is sent as an empty string.
            values.add(Pair(it.trackingData.paramName, it.trackingData.paramValue?.toString() ?: ""))
        }
        // Cleared before sending, so a second trigger with no new params sends only the source.
        params.removeAll { it.eventName == eventName }
        sendTrackingFirebaseEvent(eventName, values)
    }

    private const val SOURCE_PARAM = "Source"
}
