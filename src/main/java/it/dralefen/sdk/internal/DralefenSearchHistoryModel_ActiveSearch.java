/*
 * Wraps a search that is still running for the history list: it reports view type 3 and returns
 * the request bitmap cropped to a circle for the row's thumbnail.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import it.dralefen.sdk.helpers.DralefenSearch;

class DralefenSearchHistoryModel_ActiveSearch extends DralefenSearchHistoryModel_Base {

    private final DralefenSearch search;
    private final BitmapUtils bitmapUtils;

    DralefenSearchHistoryModel_ActiveSearch(DralefenSearch search) {
        super();
        this.search = search;
        this.bitmapUtils = new BitmapUtils();
    }

    @Override
    int getViewType() {
        return 3;
    }

    Bitmap getBitmap2() {
        return search != null ? bitmapUtils.cropToCircle(search.getRequest().getBitmap()) : null;
    }

}
