package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The first row of the search results: the searched image and the tags found in it.
 */
class DralefenSearchResultModel_Header extends DralefenSearchResultModel_Base {

    private Bitmap bitmap;
    private List<String> tags;

    @Override
    int getViewType() {
        return 1;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    List<String> getTags() {
        return tags;
    }

    void setTags(List<String> tags) {
        this.tags = tags;
    }
}
