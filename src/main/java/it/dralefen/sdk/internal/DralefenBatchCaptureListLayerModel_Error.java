package it.dralefen.sdk.internal;

import it.dralefen.sdk.helpers.DralefenSearch;

/**
 * A View Model for an error that occurred during a search in the List Layer.
 */
class DralefenBatchCaptureListLayerModel_Error extends DralefenBatchCaptureListLayerModel_Base {

    private DralefenSearch search;

    DralefenBatchCaptureListLayerModel_Error(DralefenSearch search) {
        this.search = search;
    }

    /**
     * Assumes the request is a DralefenCompletedSearchRequest. The image arrives later through the
     * callback, and nothing happens without a callback or search.
     */
    void loadImage(DralefenImageCallback callback) {
        if (callback == null) return;
        if (search == null) return;
        ((DralefenCompletedSearchRequest) search.getRequest()).loadBitmapAsync(callback);
    }

    String getSearchId() {
        return search != null ? search.getId() : null;
    }

    @Override
    int getViewType() {
        // Makes the adapter inflate the error item layout, wired to the item click listener.
        return 4;
    }
}
