package it.dralefen.sdk.internal;

import java.util.List;

/**
 * Given the search history's rows once they are loaded.
 */
interface SearchHistoryLoadingListener {
    void onSearchHistoryItemsLoaded(List<DralefenSearchHistoryModel_Base> items);
}
