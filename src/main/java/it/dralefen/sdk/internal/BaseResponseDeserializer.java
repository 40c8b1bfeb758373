package it.dralefen.sdk.internal;

import org.json.JSONObject;

/**
 * Turns a response body of the SDK's server, as text or as JSON, into its model object.
 */
public abstract class BaseResponseDeserializer {
    public abstract Object deserialize(String response);

    public abstract Object deserialize(JSONObject response);
}
