package it.dralefen.sdk.internal;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the errors of a workflow message: its "errors" array, each with its "code" (a
 * DralefenErrorType's) and "message". A message without errors, or bad input, gives an empty list.
 */
class ErrorsDeserializer extends BaseResponseDeserializer {

    @Override
    public List<DralefenError> deserialize(String response) {
        if (response == null) return new ArrayList<>();
        try {
            return deserialize(new JSONObject(response));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<DralefenError> deserialize(JSONObject response) {
        List<DralefenError> errors = new ArrayList<>();
        JSONArray array = response != null ? response.optJSONArray("errors") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject error = array.optJSONObject(i);
            if (error != null) {
                errors.add(new DralefenError(DralefenErrorType.fromCode(error.optInt("code")), error.optString("message", null)));
            }
        }
        return errors;
    }
}
