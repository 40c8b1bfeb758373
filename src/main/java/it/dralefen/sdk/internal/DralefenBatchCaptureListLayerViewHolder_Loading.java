/*
 * Binds a loading row of the batch capture list: it crops the model's bitmap to a circle, shows
 * it, and paints the container with the theme's secondary background colour.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

class DralefenBatchCaptureListLayerViewHolder_Loading extends DralefenBatchCaptureListLayerViewHolder_Base {

    private AppCompatImageView imageView;
    private ViewGroup container;

    DralefenBatchCaptureListLayerViewHolder_Loading(View itemView) {
        super(itemView);

        imageView = (AppCompatImageView) itemView.findViewById(R.id.dralefenBatchCaptureListLoadingItem_imageView);
        container = (ViewGroup) itemView.findViewById(R.id.dralefenBatchCaptureListLoadingItem_viewGroup_container);
    }

    @Override
    void bind(DralefenBatchCaptureListLayerModel_Base model) {

        // A model of another type returns early and leaves the row's previous content in place.
        if (!(model instanceof DralefenBatchCaptureListLayerModel_Loading)) {

            return;
        }

        DralefenBatchCaptureListLayerModel_Loading loading_model = (DralefenBatchCaptureListLayerModel_Loading) model;

        // Cropping runs synchronously within bind, with a new BitmapUtils each time.
        BitmapUtils bitmapUtils = new BitmapUtils();
        Bitmap cropped = bitmapUtils.cropToCircle(loading_model.getBitmap());
        imageView.setImageBitmap(cropped);
        container.setBackgroundColor(theme.getSecondaryBackgroundColor());
    }
}
