package it.dralefen.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One result of a search: the items found, of one type, under the mapping (data set) that reads
 * them.
 */
public class DralefenSearchResult {

    private final JSONArray items;

    private final JSONObject metadata;

    private final String mappingId;

    private final String type;

    public DralefenSearchResult(JSONArray items, JSONObject metadata, String mappingId, String type) {
        this.items = items;
        this.metadata = metadata;
        this.mappingId = mappingId;
        this.type = type;
    }

    public JSONArray getItems() {
        return items;
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getType() {
        return type;
    }
}
