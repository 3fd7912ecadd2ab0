/*
 * Enforces in-app template frequency caps with per-key timestamp lists kept in the
 * FenvalorFrequency SharedPreferences file. For each level, checkFrequencyTemplate counts the
 * stored times still inside the window and compares the count with the limit. After an event,
 * processIncreaseFreq appends the current time under the matching key. Both sides depend on
 * key(level, id, event) giving the same string, for example story_12_impression. Every read and
 * write goes through FenvalorSdk.getInstance().getContext(), so the SDK must already hold a
 * context.
 */
package com.fenvalor.MediaTemplate;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvalor.FenvalorSdk;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Frequency capping of in-app templates, kept on the device. A capping is
 * {"event": "impression", "limit": 3, "duration": 86400}: at most limit such events within duration
 * seconds (0 or absent: ever) for the story (frequencyCapping), its destination
 * (destinationFrequencyCapping) or its zone (zoneFrequencyCapping).
 */
public class Frequency {
    private static final String PREFS = "FenvalorFrequency";

    /** False when any capping of the template is already reached. */
    public boolean checkFrequencyTemplate(JsonObject content) {
        // && short-circuits, so once one level is at its cap the later levels are not read.
        return withinCap(content, "frequencyCapping", "story", "storyId")
                && withinCap(content, "destinationFrequencyCapping", "destination", "destinationId")
                && withinCap(content, "zoneFrequencyCapping", "zone", "zoneId");
    }

    /** Records the event for each level that has a capping. */
    public void processIncreaseFreq(int templateId, int destinationId, int zoneId, String event,
                                    JsonObject scopeFrequencyCapping, JsonObject destinationFrequencyCapping,
                                    JsonObject zoneFrequencyCapping) {
        // One timestamp is shared by all levels recorded in this call.
        long now = System.currentTimeMillis();
        if (scopeFrequencyCapping != null) record(key("story", templateId, event), now);
        if (destinationFrequencyCapping != null) record(key("destination", destinationId, event), now);
        if (zoneFrequencyCapping != null) record(key("zone", zoneId, event), now);
    }

    private boolean withinCap(JsonObject content, String cappingKey, String level, String idKey) {
        JsonElement capping = content.get(cappingKey);
        // A level with no capping object, or a template without that level's id, does not limit
        // the template.
        if (capping == null || !capping.isJsonObject() || !content.has(idKey)) {
            return true;
        }
        JsonObject cap = capping.getAsJsonObject();
        if (!cap.has("limit")) {
            return true;
        }
        // The counted event defaults to impression, so a capping without "event" reads the keys
        // recorded for "impression".
        String event = cap.has("event") ? cap.get("event").getAsString() : "impression";
        // duration is in seconds, so 86400 becomes 86400000 ms. When it is absent or 0, every
        // stored time counts.
        long durationMs = cap.has("duration") ? cap.get("duration").getAsLong() * 1000 : 0;
        long now = System.currentTimeMillis();
        int count = 0;
        for (JsonElement time : read(key(level, content.get(idKey).getAsInt(), event))) {
            // Example: times recorded 10 h and 30 h ago with duration 86400 give a count of 1,
            // since only the first falls inside 24 h.
            if (durationMs <= 0 || now - time.getAsLong() < durationMs) {
                count++;
            }
        }
        // Reaching the limit blocks: 3 counted times with limit 3 give 3 < 3, which is false.
        return count < cap.get("limit").getAsInt();
    }

    private static String key(String level, int id, String event) {
        return level + "_" + id + "_" + event;
    }

    private SharedPreferences prefs() {
        return FenvalorSdk.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private JsonArray read(String key) {
        String stored = prefs().getString(key, null);
        // Each stored value is a JSON array of millisecond timestamps; an unknown key reads as an
        // empty array.
        return stored == null ? new JsonArray() : JsonParser.parseString(stored).getAsJsonArray();
    }

    /**
     * synchronized makes the read-append-write atomic between concurrent record calls on this
     * instance. apply() writes to disk later, but it updates the in-memory prefs at once, so the
     * next read sees the new time.
     */
    private synchronized void record(String key, long time) {
        JsonArray times = read(key);
        times.add(time);
        prefs().edit().putString(key, times.toString()).apply();
    }
}
