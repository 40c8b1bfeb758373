package it.dralefen.sdk;

import org.json.JSONObject;

/**
 * One result item that the SDK hands to its UI delegate: the item's id and its raw JSON.
 */
public class DralefenItemDescriptor {

    private final String id;
    private final JSONObject data;

    public DralefenItemDescriptor(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
