package it.dralefen.sdk.internal;

import org.json.JSONObject;

/**
 * Turns a model object of the SDK's server back into its JSON, as text or as an object.
 */
public abstract class BaseResponseSerializer {
    public abstract String serialize(Object object);

    public abstract JSONObject convertToJsonObject(Object object);
}
