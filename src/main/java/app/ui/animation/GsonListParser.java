/*
 * Turns a string into a list by wrapping it in a content object, serializing that to JSON with
 * Gson and parsing the JSON as a list.
 */
package app.ui.animation;

import com.google.gson.Gson;

import java.util.List;

import app.capi.FacebookContent;
import app.immutable.CollectionUtils;

public abstract class GsonListParser {
    public static final Gson gson = new Gson();

    public static List parseList(String jsonString) {
        // A null input becomes an empty string before wrapping.
        return CollectionUtils.fromJsonList(gson.toJson(new FacebookContent(jsonString == null ? "" : jsonString, 1)));
    }
}
