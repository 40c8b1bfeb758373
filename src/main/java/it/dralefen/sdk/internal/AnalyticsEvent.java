package it.dralefen.sdk.internal;

import android.text.TextUtils;

import it.dralefen.sdk.internal.util.DateUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object that is one queued analytics hit. Custom dimensions are accepted only for keys
 * listed in customDimensionKeys.
 */
class AnalyticsEvent extends JSONObject {

    /**
     * Null when the descriptor had no labels; then addCustomDimension ignores every key.
     */
    private List<String> customDimensionKeys;

    // Public methods -------------------------------------------------------------------------------------------------

    public static AnalyticsEvent fromDescriptor(BaseEventDescriptor eventDescriptor) {
        // The timestamp is taken now, at creation, not at upload.
        AnalyticsEvent event =  new AnalyticsEvent()
                                        .putSafely("event_action", eventDescriptor.getAction())
                                        .putSafely("event_category", eventDescriptor.getCategory())
                                        .putSafely("hit_timestamp", nowIso8601())
                                        .setCustomDimensionKeys(eventDescriptor.getLabels());
        return event;
    }

    /**
     * Returns null for null, empty or unparsable JSON. Any stored hit_number is overwritten by the
     * given one.
     */
    public static AnalyticsEvent fromJson(String eventJson, int hitNumber) {
        if (!TextUtils.isEmpty(eventJson)) {
            try {
                // Events rebuilt from JSON never get customDimensionKeys, so addCustomDimension is
                // a no-op on them.
                AnalyticsEvent event =  new AnalyticsEvent(eventJson)
                        .putSafely("hit_number", hitNumber);
                return event;
            } catch (JSONException e) {
                // No-op.
            }
        }
        return null;
    }

    private static String nowIso8601() {
        String dateIso8601 = DateUtils.getIso8601UtcStringForNow();
        return dateIso8601;
    }

    private AnalyticsEvent() {};

    private AnalyticsEvent(String eventJson) throws JSONException {
        super(eventJson);
    }

    /**
     * Unknown keys, and a JSONException from put, are dropped silently; the same instance is
     * always returned so calls can be chained.
     */
    public AnalyticsEvent addCustomDimension(String key, Object value) {
        // Verify that the key has been allowed for this event. Allowed keys come from the Event
        // Descriptor, which comes from the call site, as they are runtime values to help describe the event. This
        // is important, because we'll eventually filter the hits we want to keep based on the Descriptor key, so if
        // we don't validate the key parameter here at call time, we won't see it at upload time.
        if (this.customDimensionKeys != null && this.customDimensionKeys.contains(key)) {
            try {
                // Make sure the custom_dimensions section of the event is set up.
                if (!this.has("custom_dimensions")) {
                    this.put("custom_dimensions", new JSONObject());
                }

                JSONObject customDimensions = this.optJSONObject("custom_dimensions");
                customDimensions.put(key, value);
            } catch (JSONException e) {
                // No-op.
            }
        }
        return this;
    }

    /**
     * Returns 0 when the event has no hit_number.
     */
    public int getHitNumber() {
        return optInt("hit_number");
    }

    public String getHitTimestamp() {
        return optString("hit_timestamp");
    }

    public void setJobId(String jobId) {
        // The null check keeps any existing job_id; put with a null value would remove the key
        // instead.
        if (jobId != null) {
            putSafely("job_id", jobId);
        }
    }

    // Private methods ------------------------------------------------------------------------------------------------

    private AnalyticsEvent putSafely(String name, Object value) {
        // Put errors are swallowed so the builder chain in fromDescriptor never breaks; the field
        // is then just missing.
        try {
            put(name, value);
        } catch (JSONException e) {
            // No-op.
        }
        return this;
    }

    private AnalyticsEvent setCustomDimensionKeys(List<String> customDimensionKeys) {
        this.customDimensionKeys = customDimensionKeys;
        return this;
    }
}
