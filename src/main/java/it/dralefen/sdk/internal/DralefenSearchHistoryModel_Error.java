package it.dralefen.sdk.internal;

import it.dralefen.sdk.helpers.DralefenSearch;

class DralefenSearchHistoryModel_Error extends DralefenSearchHistoryModel_Base {

    private final DralefenSearch search;

    DralefenSearchHistoryModel_Error(DralefenSearch search) {
        super();
        this.search = search;
    }

    @Override
    int getViewType() {
        return 1;
    }

    String getSearchId() {
        return search != null ? search.getId() : null;
    }

    DralefenSearch getSearch() {
        return search;
    }

    /**
     * Does nothing without a callback or a search. The request is cast to
     * DralefenCompletedSearchRequest, so only searches with that request type may be passed in.
     */
    void loadImage(DralefenImageCallback callback) {
        if (callback == null) return;
        if (search == null) return;
        ((DralefenCompletedSearchRequest)search.getRequest()).loadBitmapAsync(callback);
    }

}
