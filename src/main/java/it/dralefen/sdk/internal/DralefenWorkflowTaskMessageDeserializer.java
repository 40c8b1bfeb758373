package it.dralefen.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a workflow message: its "type", the "job_identifier" of the job it belongs to and its
 * "payload". Bad input gives a message with no type, which the workflow task drops.
 */
class DralefenWorkflowTaskMessageDeserializer extends BaseResponseDeserializer {

    @Override
    public DralefenWorkflowTaskMessage deserialize(String response) {
        try {
            return deserialize(response != null ? new JSONObject(response) : null);
        } catch (JSONException e) {
            return deserialize((JSONObject) null);
        }
    }

    @Override
    public DralefenWorkflowTaskMessage deserialize(JSONObject response) {
        if (response == null) return new DralefenWorkflowTaskMessage(null, null, null);
        return new DralefenWorkflowTaskMessage(response.optString("type", null), response.optString("job_identifier", null),
                response.optJSONObject("payload"));
    }
}
