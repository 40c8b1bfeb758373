/*
 * Turns an analytics service response, given either as text or as a parsed JSONObject, into an
 * AnalyticsResponse. The String path parses the text and hands the result to the JSONObject path,
 * which copies each known field.
 */
package it.dralefen.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsResponseDeserializer extends BaseResponseDeserializer {

    // BaseResponseDeserializer ---------------------------------------------------------------------------------------

    @Override
    public Object deserialize(String response) {
        return parseResponse(response);
    }

    @Override
    public Object deserialize(JSONObject response) {
        return parseResponse(response);
    }

    // Public methods -------------------------------------------------------------------------------------------------

    public AnalyticsResponse parseResponse(String response) {
        // Null text, or text that is not a JSON object, gives null instead of an exception. So a
        // failed request whose body was never read also yields null.
        if (response != null) {
            try {
                AnalyticsResponse analyticsResponse = parseResponse(new JSONObject(response));
                return analyticsResponse;
            } catch (JSONException e) {
                // no op
            }
        }

        return null;
    }

    public AnalyticsResponse parseResponse(JSONObject response) {
        AnalyticsResponse analyticsResponse = null;
        if (response != null) {
            DateTimeUtils dateTimeUtils = new DateTimeUtils();
            analyticsResponse = new AnalyticsResponse();
            // Missing keys become empty strings through optString and null through optJSONObject,
            // so a response of {} still yields an AnalyticsResponse, with empty fields.
            analyticsResponse.setCreatedAt(dateTimeUtils.getDate(response.optString("created_at")));
            analyticsResponse.setCreatedBy(response.optString("created_by"));
            analyticsResponse.setId(response.optString("id"));
            analyticsResponse.setName(response.optString("name"));
            analyticsResponse.setProcessStatus(response.optJSONObject("process_status"));
            analyticsResponse.setTasks(response.optJSONObject("tasks"));
            analyticsResponse.setUpdatedAt(dateTimeUtils.getDate(response.optString("updated_at")));
            analyticsResponse.setUpdatedBy(response.optString("updated_by"));

        }

        return analyticsResponse;
    }
}
