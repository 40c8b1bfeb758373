/*
 * Builds a DralefenMappedSearchResultItem from JSON by evaluating one path expression per field,
 * taken from a MappingSpec, with a JsonPathParser.
 */
package it.dralefen.sdk.internal;

import java.util.List;

import org.json.JSONObject;

/**
 * Provides a mapped search result item given a JSON object and mapping specification.
 */

class DralefenMappedItemProvider {

    static DralefenMappedSearchResultItem fromJson(JSONObject json, MappingSpec mapping) {
        return mapItem(json, mapping);
    }

    private static String extractValue(JsonPathParser jsonPathParser, Object json, String jsonPath, int index) {
        List<String> values = jsonPathParser.parseValues(json, jsonPath);
        // Only the value at index is kept, and every caller passes 0. A null list, too few matches
        // or a null entry all yield an empty string, so a path matching [a, b] gives a, and one
        // matching nothing gives the empty string.
        String value = values != null && index < values.size() ? values.get(index) : null;
        return value != null ? value : "";
    }

    private static DralefenMappedSearchResultItem mapItem(Object json, MappingSpec mapping) {
        // One parser serves all eight fields of the item.
        JsonPathParser jsonPathParser = new JsonPathParser();
        DralefenMappedSearchResultItem item = new DralefenMappedSearchResultItem();
        item.setDescription(extractValue(jsonPathParser, json, mapping.getDescription(), 0));
        item.setHeadline(extractValue(jsonPathParser, json, mapping.getHeadline(), 0));
        item.setId(extractValue(jsonPathParser, json, mapping.getId(), 0));
        item.setImageUrl(extractValue(jsonPathParser, json, mapping.getImageUrl(), 0));
        item.setName(extractValue(jsonPathParser, json, mapping.getName(), 0));
        item.setPrice(extractValue(jsonPathParser, json, mapping.getPrice(), 0));
        item.setThumbnailUrl(extractValue(jsonPathParser, json, mapping.getThumbnailUrl(), 0));
        item.setUrl(extractValue(jsonPathParser, json, mapping.getUrl(), 0));
        return item;
    }
}
