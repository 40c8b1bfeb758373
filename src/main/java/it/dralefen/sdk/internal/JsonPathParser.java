/*
 * Reads one value out of parsed org.json data using a small JSONPath-like syntax: an optional
 * leading "$", dot-separated keys, ['key'] subscripts and [n] indexes, where negative n counts
 * from the end. tokenizePath rewrites the path into a list of OBJECT-key and ARRAY-index tokens.
 * resolveTokens then walks those tokens recursively from the root node. The result is a list of at
 * most one string, or null if the path is empty, no token comes out, or any step fails.
 */
package it.dralefen.sdk.internal;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPathParser {

    private static final String TAG = JsonPathParser.class.getSimpleName();

    @DralefenInject
    public Logger dralefenLogger;

    /**
     * This regex captures an optionally negative integer inside square brackets, such as "[0]" or
     * "[-1]".
     */
    private static final String REGEX_ARRAY_INDEX = "\\[(-?\\d+)]";
    private static final String REGEX_DELIMITER = "\\.";
    private static final String REGEX_ROOT = "$";
    private static final String REGEX_SUBSCRIPT_LEFT = "\\['";
    private static final String REGEX_SUBSCRIPT_RIGHT = "']";
    private static final String REGEX_ADJACENT_BRACKETS = "]\\[";
    /**
     * This is used as a replacement string, where "[" and "." are literal, so "][" becomes "].[".
     */
    private static final String REGEX_ADJACENT_BRACKETS_DOT_NOTATION = "].[";

    private enum JsonValueType {ARRAY, OBJECT}

    JsonPathParser() {
        new DralefenInjector().inject(this);
    }

    List<String> parseValues(Object json, String jsonPath) {
        List<String> value = null;
        if (json != null && !TextUtils.isEmpty(jsonPath)) {
            try {
                List<Pair<JsonValueType, Object>> tokens = tokenizePath(jsonPath);
                value = resolveTokens(json, tokens, 0);
            } catch (Exception e) {
                dralefenLogger.e(TAG, "parseJsonValue: " + jsonPath, e);
            }
        }
        return value;
    }

    /**
     * Bracketed keys are turned into dot notation. "['a']" becomes ".a", and adjacent indexes such
     * as "[0][1]" are split into "[0].[1]" so that each index sits in its own segment.
     */
    private String normalizePath(String path) {
        return path.replaceAll(REGEX_SUBSCRIPT_LEFT, REGEX_DELIMITER)
                .replaceAll(REGEX_SUBSCRIPT_RIGHT, "")
                .replaceAll(REGEX_ADJACENT_BRACKETS, REGEX_ADJACENT_BRACKETS_DOT_NOTATION);
    }

    private Integer extractArrayIndex(String pathSegment) {
        Pattern p = Pattern.compile(REGEX_ARRAY_INDEX);
        Matcher m = p.matcher(pathSegment);
        // Only the first index in a segment is read. After normalization, each segment carries at
        // most one index anyway.
        if (m.find()) {
            String indexStr = m.group(1);
            return Integer.valueOf(indexStr);
        }
        return null;
    }

    private List<Pair<JsonValueType, Object>> tokenizePath(String jsonPath) {
        List<Pair<JsonValueType, Object>> tokens = new ArrayList<>();
        String path = jsonPath;
        // A leading "$" is treated as a literal character by startsWith, unlike in a regex, and
        // removing it leaves a leading dot that produces an empty first segment. For example,
        // "$.store.book[0].title" splits into "", "store", "book[0]" and "title".
        path = normalizePath(path.startsWith(REGEX_ROOT) ? path.substring(1) : path);

        String first = path.trim();
        String[] segments = first.split(REGEX_DELIMITER);

        for (int index = 0; index < segments.length; ++index) {
            String segment = segments[index];
            String token = stripArrayIndex(segment);
            // Empty segments add no key token. The example above therefore yields OBJECT store,
            // OBJECT book, ARRAY 0 and OBJECT title, in that order.
            if (!TextUtils.isEmpty(token)) {
                tokens.add(new Pair<JsonValueType, Object>(JsonValueType.OBJECT, token));
            }
            Integer arrayIndex = extractArrayIndex(segment);
            if (arrayIndex != null) {
                tokens.add(new Pair<JsonValueType, Object>(JsonValueType.ARRAY, arrayIndex));
            }
        }

        return tokens;
    }

    private List<String> toSingletonList(String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        return values;
    }

    private List<String> resolveTokens(Object node
            , List<Pair<JsonValueType, Object>> tokens, int tokenCursor) throws Exception {

        Object last = null;
        // An empty token list, as from the path "$", throws here. parseValues catches that and
        // returns null.
        Pair<JsonValueType, Object> token = tokens.get(tokenCursor);
        JsonValueType type = token.first;
        Object value = token.second;

        if (type == null) {
            return null;
        }
        if (value == null) {
            return null;
        }
        switch (type) {
            case OBJECT:
                // A missing key or an index out of range makes org.json throw JSONException, and a
                // node of the wrong shape causes a ClassCastException. Both propagate up to
                // parseValues.
                last = ((JSONObject) node).get((String) value);
                break;
            case ARRAY:
                JSONArray jsonArray = (JSONArray) node;
                int length = jsonArray.length();
                int index = normalizeIndex((int) value, length);
                last = jsonArray.get(index);
                break;
        }

        // The final value is turned into a string with String.valueOf, so a JSON null comes back
        // as "null" and nested objects come back as their JSON text.
        if (tokenCursor == tokens.size() - 1) {
            return toSingletonList(String.valueOf(last));
        }

        return resolveTokens(last, tokens, ++tokenCursor);
    }

    private String stripArrayIndex(String pathSegment) {
        return pathSegment.replaceAll(REGEX_ARRAY_INDEX, "");
    }

    private int normalizeIndex(int index, int length) {
        // A negative index counts back from the end of the array, so -1 with length 3 becomes 2.
        return index < 0 ? index + length : index;
    }
}
