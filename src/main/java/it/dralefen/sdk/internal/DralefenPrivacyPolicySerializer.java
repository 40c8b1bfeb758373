package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenPrivacyPolicyConsent;
import it.dralefen.sdk.DralefenPrivacyPolicyLink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a privacy policy as the JSON that the client's config carries it in (title, description,
 * consents with their title, body and call to action, links with their call to action and URL);
 * DralefenPrivacyPolicyDeserializer reads it back. A null policy gives null.
 */
class DralefenPrivacyPolicySerializer extends BaseResponseSerializer {

    @Override
    public String serialize(Object object) {
        JSONObject json = convertToJsonObject(object);
        return json != null ? json.toString() : null;
    }

    @Override
    public JSONObject convertToJsonObject(Object object) {
        DralefenPrivacyPolicy policy = (DralefenPrivacyPolicy) object;
        if (policy == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("title", policy.getTitle());
            json.put("description", policy.getDescription());
            JSONArray consents = new JSONArray();
            if (policy.getConsents() != null) {
                for (DralefenPrivacyPolicyConsent consent : policy.getConsents()) {
                    consents.put(new JSONObject().put("title", consent.getTitle()).put("body", consent.getBody())
                            .put("callToAction", consent.getCallToAction()));
                }
            }
            json.put("consents", consents);
            JSONArray links = new JSONArray();
            if (policy.getLinks() != null) {
                for (DralefenPrivacyPolicyLink link : policy.getLinks()) {
                    links.put(new JSONObject().put("callToAction", link.getCallToAction()).put("url", link.getUrl()));
                }
            }
            json.put("links", links);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
