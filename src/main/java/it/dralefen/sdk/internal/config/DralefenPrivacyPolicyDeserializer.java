package it.dralefen.sdk.internal.config;

import it.dralefen.sdk.DralefenPrivacyPolicyConsent;
import it.dralefen.sdk.DralefenPrivacyPolicyLink;
import it.dralefen.sdk.internal.BaseResponseDeserializer;
import it.dralefen.sdk.internal.DralefenPrivacyPolicyImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a privacy policy from its JSON (DralefenPrivacyPolicySerializer's form); null or bad input
 * gives null.
 */
public class DralefenPrivacyPolicyDeserializer extends BaseResponseDeserializer {

    @Override
    public DralefenPrivacyPolicyImpl deserialize(String response) {
        if (response == null) return null;
        try {
            return deserialize(new JSONObject(response));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public DralefenPrivacyPolicyImpl deserialize(JSONObject json) {
        if (json == null) return null;
        List<DralefenPrivacyPolicyConsent> consents = new ArrayList<>();
        JSONArray consentArray = json.optJSONArray("consents");
        for (int i = 0; consentArray != null && i < consentArray.length(); i++) {
            JSONObject consent = consentArray.optJSONObject(i);
            if (consent != null) {
                consents.add(new DralefenPrivacyPolicyConsent(consent.optString("title", null), consent.optString("body", null),
                        consent.optString("callToAction", null)));
            }
        }
        List<DralefenPrivacyPolicyLink> links = new ArrayList<>();
        JSONArray linkArray = json.optJSONArray("links");
        for (int i = 0; linkArray != null && i < linkArray.length(); i++) {
            JSONObject link = linkArray.optJSONObject(i);
            if (link != null) {
                links.add(new DralefenPrivacyPolicyLink(link.optString("callToAction", null), link.optString("url", null)));
            }
        }
        return new DralefenPrivacyPolicyImpl(json.optString("title", null), json.optString("description", null), consents, links);
    }
}
