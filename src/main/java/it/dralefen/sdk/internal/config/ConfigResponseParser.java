package it.dralefen.sdk.internal.config;

import it.dralefen.sdk.internal.Analytics;
import it.dralefen.sdk.internal.BaseResponseDeserializer;
import it.dralefen.sdk.internal.Catalog;
import it.dralefen.sdk.internal.DateTimeUtils;
import it.dralefen.sdk.internal.MappingSpec;
import it.dralefen.sdk.internal.Workflow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the client's config from the SDK's server: "lenses", "workflows", "catalogs" and "mappings"
 * are objects keyed by id (a lens: its workflow, local detectors and local detection mode; a
 * workflow: its endpoints; a catalog: its endpoint and last update; a mapping: the keys that
 * MappingSpecSerializer writes), then "analytics" (its endpoint) and "privacyPolicy". Null or bad
 * input gives null.
 */
class ConfigResponseParser extends BaseResponseDeserializer {

    @Override
    public Config deserialize(String response) {
        if (response == null) return null;
        try {
            return deserialize(new JSONObject(response));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Config deserialize(JSONObject json) {
        if (json == null) return null;
        Map<String, LensSpec> lenses = new HashMap<>();
        JSONObject lensJson = json.optJSONObject("lenses");
        for (String id : keys(lensJson)) {
            JSONObject lens = lensJson.optJSONObject(id);
            if (lens == null) continue;
            LensSpec spec = new LensSpec(id);
            spec.setWorkflow(lens.optString("workflow", null));
            List<String> detectors = new ArrayList<>();
            JSONArray detectorArray = lens.optJSONArray("localDetectors");
            for (int i = 0; detectorArray != null && i < detectorArray.length(); i++) {
                detectors.add(detectorArray.optString(i));
            }
            spec.setLocalDetectors(detectors);
            LensLocalDetectionMode mode = LensLocalDetectionMode.fromString(lens.optString("localDetectionMode"));
            if (mode != null) spec.setLocalDetectionMode(mode);
            lenses.put(id, spec);
        }
        Map<String, Workflow> workflows = new HashMap<>();
        JSONObject workflowJson = json.optJSONObject("workflows");
        for (String id : keys(workflowJson)) {
            JSONObject endpointJson = workflowJson.optJSONObject(id) != null ? workflowJson.optJSONObject(id).optJSONObject("endpoints") : null;
            Map<String, String> endpoints = new HashMap<>();
            for (String name : keys(endpointJson)) {
                endpoints.put(name, endpointJson.optString(name));
            }
            workflows.put(id, new Workflow(id, endpoints));
        }
        Map<String, Catalog> catalogs = new HashMap<>();
        JSONObject catalogJson = json.optJSONObject("catalogs");
        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        for (String id : keys(catalogJson)) {
            JSONObject catalog = catalogJson.optJSONObject(id);
            if (catalog != null) {
                catalogs.put(id, new Catalog(catalog.optString("endpoint", null), dateTimeUtils.getDate(catalog.optString("lastUpdated"))));
            }
        }
        Map<String, MappingSpec> mappings = new HashMap<>();
        JSONObject mappingJson = json.optJSONObject("mappings");
        for (String id : keys(mappingJson)) {
            JSONObject m = mappingJson.optJSONObject(id);
            if (m != null) {
                mappings.put(id, new MappingSpec(id, m.optString("name", null), m.optString("headline", null), m.optString("description", null),
                        m.optString("price", null), m.optString("url", null), m.optString("imageURL", null), m.optString("thumbnailURL", null)));
            }
        }
        JSONObject analyticsJson = json.optJSONObject("analytics");
        Analytics analytics = analyticsJson != null ? new Analytics(analyticsJson.optString("endpoint", null)) : null;
        return new Config(lenses, workflows, catalogs, mappings, analytics,
                new DralefenPrivacyPolicyDeserializer().deserialize(json.optJSONObject("privacyPolicy")));
    }

    private static List<String> keys(JSONObject json) {
        List<String> keys = new ArrayList<>();
        if (json != null) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }
}
