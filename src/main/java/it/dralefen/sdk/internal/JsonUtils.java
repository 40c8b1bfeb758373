/*
 * Converts between string lists, JSON text and org.json objects, logging parse failures through an
 * injected Logger. The converters never throw for bad input; they return null instead.
 */
package it.dralefen.sdk.internal;

import android.text.TextUtils;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final String TAG = "Dralefen";

    @DralefenInject
    public Logger dralefenLogger;

    public JsonUtils() {
        new DralefenInjector().inject(this);
    }

    /**
     * Null entries are skipped, so ["a", null, "b"] becomes ["a","b"], and an empty list gives
     * "[]".
     */
    String toJsonArrayString(List<String> serializedValues) {
        String json = null;
        if (serializedValues != null) {
            JSONArray jsonArray = new JSONArray();
            for (String value : serializedValues) {
                if (value != null) {
                    jsonArray.put(value);
                }
            }
            json = jsonArray.toString();
        }
        // json stays null only when the list is null, and that case returns an empty string rather
        // than null.
        return json == null ? "" : json;
    }

    JSONArray convertToJsonArray(String input) {
        JSONArray jsonArray = null;
        // Null or empty input skips parsing and returns null. Malformed text is logged and also
        // returns null.
        if (!TextUtils.isEmpty(input)) {
            try {
                jsonArray = new JSONArray(input);
            } catch (JSONException e) {
                dralefenLogger.e(TAG, "convertToJsonArray", e);
            }
        }
        return jsonArray;
    }

    JSONObject convertToJsonObject(String input) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(input)) {
            try {
                jsonObject = new JSONObject(input);
            } catch (JSONException e) {
                dralefenLogger.e(TAG, "convertToJsonObject", e);
            }
        }
        return jsonObject;
    }
}
