/*
 * Binds an error row of the batch capture list. It tags the container with the search id for the
 * shared click listener, loads the search image asynchronously and shows it cropped to a circle,
 * and tints the background and alert icon from the theme. The search id is also the image view's
 * tag, so a late image callback can tell whether the row still shows the same search.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

class DralefenBatchCaptureListLayerViewHolder_Error extends DralefenBatchCaptureListLayerViewHolder_Base {

    private final AppCompatImageView imageView;
    private final ViewGroup container;
    private final AppCompatImageView alertIcon;
    private final View.OnClickListener clickListener;


    DralefenBatchCaptureListLayerViewHolder_Error(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        alertIcon = (AppCompatImageView) itemView.findViewById(R.id.dralefenBatchCaptureListErrorItem_imageView_alertIcon);
        imageView = (AppCompatImageView) itemView.findViewById(R.id.dralefenBatchCaptureListErrorItem_imageView);
        container = (ViewGroup) itemView.findViewById(R.id.dralefenBatchCaptureListErrorItem_viewGroup_container);
        this.clickListener = clickListener;
    }

    @Override
    void bind(DralefenBatchCaptureListLayerModel_Base model) {

        if (!(model instanceof DralefenBatchCaptureListLayerModel_Error)) {

            return;
        }

        DralefenBatchCaptureListLayerModel_Error error_model = (DralefenBatchCaptureListLayerModel_Error) model;

        // The click listener only receives the view, so the search id travels as the container's
        // tag.
        container.setTag(error_model.getSearchId());
        c_2.a(container, clickListener);

        // Set before the load starts so the callback's tag comparison sees the current search.
        imageView.setTag(error_model.getSearchId());
        error_model.loadImage(new DralefenImageCallback() {

            @Override
            public void onImageLoaded(Bitmap image, String tag) {

                // Ignore images that arrive after the view was rebound to another search
                if (imageView.getTag().equals(tag)) {

                    BitmapUtils bitmapUtils = new BitmapUtils();
                    image = bitmapUtils.cropToCircle(image);
                    imageView.setImageBitmap(image);
                }
            }
        });


        container.setBackgroundColor(theme.getSecondaryBackgroundColor());
        // SRC_IN replaces the background drawable's colour with the theme error colour while
        // keeping its shape.
        alertIcon.getBackground().setColorFilter(theme.getGlobalErrorColor(), PorterDuff.Mode.SRC_IN);
    }
}
