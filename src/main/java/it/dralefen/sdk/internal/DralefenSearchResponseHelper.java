/*
 * Turns a search response into flat item lists. Each result holds a JSONArray of items, and the
 * methods walk the results in order as if their items formed one sequence. mapResults converts
 * items through the mapping spec that the injected config looks up by each result's mapping id.
 * The raw methods return the JSON objects unchanged.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResult;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.internal.config.ConfigHelper;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DralefenSearchResponseHelper {

    @DralefenInject
    public ConfigHelper configHelper;

    public DralefenSearchResponseHelper() {
        // Fills configHelper through the injector; mapResults relies on it being set by this
        // point.
        new DralefenInjector().inject(this);
    }

    /**
     * Returns null for a null response or a null result list, and an empty list when nothing maps.
     * A result whose mapping id has no spec is skipped with all its items, so mapped indices can
     * differ from raw indices.
     */
    List<DralefenMappedSearchResultItem> mapResults(DralefenSearchResponse response) {
        if (response == null) {
            return null;
        }

        List<DralefenSearchResult> results = response.getResults();

        if (results == null) {
            return null;
        }

        List<DralefenMappedSearchResultItem> mappedResultItems = new ArrayList<>();

        for (DralefenSearchResult result : results) {
            String mappingId = result.getMappingId();
            MappingSpec mappingSpec = configHelper.getMappingSpecFromMappingId(mappingId);

            if (mappingSpec == null) {
                continue;
            }

            JSONArray items = result.getItems();

            if (items == null) {
                continue;
            }

            for (int i = 0; i < items.length(); i++) {
                // optJSONObject yields null for entries that are not JSON objects; those entries
                // are skipped.
                JSONObject item = items.optJSONObject(i);

                if (item == null) {
                    continue;
                }

                DralefenMappedSearchResultItem mappedItem = DralefenMappedItemProvider.fromJson(item, mappingSpec);
                mappedResultItems.add(mappedItem);
            }
        }

        return mappedResultItems;
    }

    /**
     * Same flattening as mapResults, but every result is kept whatever its mapping id, and only
     * non-object entries are dropped.
     */
    List<JSONObject> getRawItems(DralefenSearchResponse response) {
        if (response == null) {
            return null;
        }

        List<DralefenSearchResult> results = response.getResults();

        if (results == null) {
            return null;
        }

        List<JSONObject> items = new ArrayList<>();

        for (DralefenSearchResult result : results) {

            JSONArray resultItems = result.getItems();
            if (resultItems == null) {
                continue;
            }

            for (int i = 0; i < resultItems.length(); i++) {
                JSONObject item = resultItems.optJSONObject(i);
                if (item == null) {
                    continue;
                }

                items.add(item);
            }
        }

        return items;
    }

    /**
     * The list itself must not be null; null results and results without items add zero. Every
     * array entry is counted, including entries that are not objects.
     */
    int countItems(List<DralefenSearchResult> results) {
        int count = 0;
        for (DralefenSearchResult result : results) {
            if (result != null && result.getItems() != null) {
                count += result.getItems().length();
            }
        }

        return count;
    }

    /**
     * Maps the whole response on each call and then indexes the mapped list, so the index refers
     * to mapped positions, not raw ones.
     */
    DralefenMappedSearchResultItem getMappedItem(DralefenSearchResponse response, int index) {
        if (response == null) {
            return null;
        }

        List<DralefenMappedSearchResultItem> mappedItems = mapResults(response);

        if (mappedItems != null && mappedItems.size() > index) {
            return mappedItems.get(index);
        }

        return null;
    }

    List<DralefenMappedSearchResultItem> getMappedItems(DralefenSearch search) {

        if (search != null) {
            DralefenSearchResponse response = search.getResponse();
            return mapResults(response);
        }

        return null;
    }

    JSONObject getRawItem(DralefenSearchResponse response, int index) {
        if (response == null) {
            return null;
        }

        List<DralefenSearchResult> results = response.getResults();

        return getRawItemAt(results, index);
    }

    /**
     * Walks the results, subtracting each array's length until the index falls inside one.
     * Example: lengths 3, 0 and 2 with index 4. The count is 5, so the walk goes ahead. 4 is not
     * below 3, so the index becomes 1; the empty result is skipped; 1 is below 2, so the second
     * item of the third result is returned.
     */
    JSONObject getRawItemAt(List<DralefenSearchResult> results, int index) {
        if (results == null || results.isEmpty()) {
            return null;
        }

        if (index >= countItems(results)) {
            return null;
        }

        for (int i = 0; i < results.size(); i++) {

            DralefenSearchResult result = results.get(i);

            if (result == null || result.getItems() == null || result.getItems().length() <= 0) {
                continue;
            }

            JSONArray items = result.getItems();
            if (index < items.length()) {
                // Positions count every array entry, so a non-object entry here yields null from
                // optJSONObject.
                return items.optJSONObject(index);
            }

            index -= items.length();
        }

        return null;
    }
}
