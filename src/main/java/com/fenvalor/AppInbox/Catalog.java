/*
 * Label holder filled by Gson, which matches catalog_id and catalog_name by field name. fromJson
 * re-serializes the JsonObject to a string and parses it into a new Catalog; absent keys stay
 * null.
 */
package com.fenvalor.AppInbox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * An inbox label; messages name theirs in catalog_ids.
 */
public class Catalog {
    private String catalog_id;
    private String catalog_name;

    public static Catalog fromJson(JsonObject json) {
        return new Gson().fromJson(json.toString(), Catalog.class);
    }

    public String getCatalogId() {
        return catalog_id;
    }

    public String getCatalogName() {
        return catalog_name;
    }
}
