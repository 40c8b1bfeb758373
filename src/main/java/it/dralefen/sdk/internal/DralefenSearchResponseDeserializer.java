package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a search's workflow messages carry: a "tag-found" message's "tag", and the "results"
 * of "workflow-executed", each with its "items", "metadata", "dataset_identifier" (the mapping) and
 * "type", as the search history stores them.
 */
public class DralefenSearchResponseDeserializer {

    String deserializeTag(DralefenWorkflowTaskMessage message) {
        JSONObject payload = message != null ? message.getPayload() : null;
        return payload != null ? payload.optString("tag", null) : null;
    }

    List<DralefenSearchResult> deserializeResults(JSONObject payload) {
        List<DralefenSearchResult> results = new ArrayList<>();
        JSONArray array = payload != null ? payload.optJSONArray("results") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject result = array.optJSONObject(i);
            if (result != null) {
                results.add(new DralefenSearchResult(result.optJSONArray("items"), result.optJSONObject("metadata"),
                        result.optString("dataset_identifier", null), result.optString("type", null)));
            }
        }
        return results;
    }
}
