/*
 * Adapts a finished search for a history row of view type 4. It gives the row a title taken from
 * the first item of the first result, a total item count, and the request image loaded
 * asynchronously. Title and count are worked out on the first call and then cached on the
 * instance.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResult;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.internal.config.ConfigHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class DralefenSearchHistoryModel_HistoricSearch extends DralefenSearchHistoryModel_Base {

    private final DralefenSearch search;
    /**
     * Stays null until a mapped item gives a name, so a lookup that found nothing is tried again
     * on the next call.
     */
    private String cachedTitle;
    /**
     * Once a search is present, this is set on the first call, even when the search has no
     * response.
     */
    private Integer cachedCount;

    DralefenSearchHistoryModel_HistoricSearch(DralefenSearch search) {
        super();
        this.search = search;
    }

    @Override
    int getViewType() {
        return 4;
    }

    String getSearchId() {
        return search != null ? search.getId() : null;
    }

    /**
     * Does nothing without a callback or a search. The request is cast to
     * DralefenCompletedSearchRequest, the type queryRecords builds.
     */
    void loadImage(DralefenImageCallback callback) {
        if (callback == null) return;
        if (search == null) return;
        ((DralefenCompletedSearchRequest)search.getRequest()).loadBitmapAsync(callback);
    }

    String getTitle() {

        if (cachedTitle != null) return cachedTitle;

        if (search == null) return "";

        DralefenSearchResponse response = search.getResponse();
        if (response == null) return cachedTitle == null ? "" : cachedTitle;

        List<DralefenSearchResult> results = response.getResults();
        if (results == null || results.isEmpty()) return cachedTitle == null ? "" : cachedTitle;

        DralefenSearchResult result = results.get(0);
        if (result == null || result.getItems() == null || result.getItems().length() <= 0) return cachedTitle == null ? "" : cachedTitle;

        // The result's mapping id selects the spec used to read its first item; with no spec the
        // title is "".
        ConfigHelper configHelper = new ConfigHelper();

        MappingSpec mappingSpec = configHelper.getMappingSpecFromMappingId(result.getMappingId());
        if (mappingSpec == null) return cachedTitle == null ? "" : cachedTitle;

        try {
            // Only the first item is mapped. A JSONException is swallowed, which leaves the title
            // "" for now.
            DralefenMappedSearchResultItem item = DralefenMappedItemProvider.fromJson(result.getItems().getJSONObject(0), mappingSpec);
            if (item != null) cachedTitle = item.getName();
        } catch (JSONException e) { }

        return cachedTitle == null ? "" : cachedTitle;
    }

    String getCount() {

        if (cachedCount != null) return String.valueOf(cachedCount);

        if (search == null) return "";

        // Set before the null checks, so a search with no response or no results caches and
        // returns "0".
        cachedCount = 0;

        DralefenSearchResponse response = search.getResponse();
        if (response == null) return String.valueOf(cachedCount);

        List<DralefenSearchResult> results = response.getResults();
        if (results == null) return String.valueOf(cachedCount);

        // Null results and null item arrays are skipped. For example, results holding 2 and 3
        // items plus one null result give "5".
        for (DralefenSearchResult result: results) {
            if (result == null) continue;
            JSONArray items = result.getItems();
            if (items == null) continue;
            cachedCount += items.length();
        }

        return String.valueOf(cachedCount);
    }

}
