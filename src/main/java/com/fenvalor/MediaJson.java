/*
 * Holds one media response that Gson maps from JSON: the result status, a map of web contents, the
 * variant and story ids, and server details. fromJson fills an instance from a Gson JsonObject.
 * toJsonString writes it back out as pretty-printed JSON, and toString gives a readable multi-line
 * dump for logs.
 */
package com.fenvalor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MediaJson {
    @SerializedName("status")
    private boolean status;
    @SerializedName("webContents")
    private MediaJson.WebContents webContents;
    @SerializedName("variantId")
    private int variantId;
    @SerializedName("storyId")
    private int storyId;
    @SerializedName("serverIP")
    private String serverIP;
    @SerializedName("serverName")
    private String serverName;
    @SerializedName("responseTime")
    private String responseTime;

    public MediaJson() {
    }

    public boolean isStatus() {
        return this.status;
    }

    public MediaJson.WebContents getWebContents() {
        return this.webContents;
    }

    public int getVariantId() {
        return this.variantId;
    }

    public int getStoryId() {
        return this.storyId;
    }

    public String getServerIP() {
        return this.serverIP;
    }

    public String getServerName() {
        return this.serverName;
    }

    public String getResponseTime() {
        return this.responseTime;
    }

    /**
     * Serializes the fields under their SerializedName keys, so the output uses the same key names
     * that fromJson reads. A new Gson instance is built on each call.
     */
    public String toJsonString() {
        return (new GsonBuilder()).setPrettyPrinting().create().toJson(this);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("MediaJson{\n");
        result.append("  status=").append(status).append(",\n");
        result.append("  webContents={").append("\n");
        // When webContents or its map is null, only an empty "webContents={ }," block is written.
        // Otherwise each map entry goes on its own line inside a nested "contents" block.
        if(webContents != null && webContents.getContents() != null){
            result.append("     contents={").append("\n");
            for(Map.Entry<String, Object> entry : webContents.getContents().entrySet()) {
                result.append("       ").append(entry.getKey())
                        .append("=").append(entry.getValue())
                        .append(",\n");
            }
            result.append("     }").append(",\n");
        }
        result.append("  },").append("\n");
        result.append("  variantId=").append(variantId).append(",\n");
        result.append("  storyId=").append(storyId).append(",\n");
        result.append("  serverIP='").append(serverIP).append("',\n");
        result.append("  serverName='").append(serverName).append("',\n");
        result.append("  responseTime='").append(responseTime).append("'\n");
        result.append("}");

        return result.toString();
    }

    /**
     * The object is turned into a string and parsed again. Keys missing from the JSON keep their
     * Java defaults: false for status, 0 for the ids, and null for the strings and webContents.
     */
    public static MediaJson fromJson(JsonObject mediaJson) {
        return new Gson().fromJson(mediaJson.toString(), MediaJson.class);
    }

    /**
     * The map has no SerializedName, so Gson fills it from a JSON key named "contents". Its Object
     * values come back as Gson's default types, and JSON numbers are read as Double.
     */
    public static class WebContents {
        Map<String, Object> contents;

        public WebContents() {
        }

        public Map<String, Object> getContents(){
            return contents;
        }
    }
}
