/*
 * Model for a loading row of the batch capture list: it holds the bitmap to display and reports
 * view type 1.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

class DralefenBatchCaptureListLayerModel_Loading extends DralefenBatchCaptureListLayerModel_Base {

    private Bitmap bitmap;

    DralefenBatchCaptureListLayerModel_Loading(Bitmap bitmap) {

        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    int getViewType() {
        return 1;
    }
}
