/*
 * Carries a reader's customer id, segment name and count of reads today, mapped to JSON keys by
 * @SerializedName. toString returns the same pretty-printed JSON as toJsonString, so logging an
 * instance prints a multi-line JSON document.
 */
package com.fenvalor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ReaderSegment {
   
    @SerializedName("customerId")
    private String customerId;
    
    @SerializedName("segmentName")
    private String segmentName;
    
    @SerializedName("totalReadToday")
    private int totalReadToday;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public int getTotalReadToday() {
        return totalReadToday;
    }

    public void setTotalReadToday(int totalReadToday) {
        this.totalReadToday = totalReadToday;
    }

    public String toJsonString() {
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }

    @Override
    public String toString() {
        return this.toJsonString();
    }

    /**
     * The JsonObject is written back to text and parsed again, and keys missing from it leave the
     * strings null and totalReadToday 0.
     */
    public static ReaderSegment fromJson(JsonObject object){
        return new Gson().fromJson(object.toString(), ReaderSegment.class);
    }

}
