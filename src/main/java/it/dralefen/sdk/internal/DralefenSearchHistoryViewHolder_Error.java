/*
 * Binds an error row for a failed search. It tags the container with the search id, forwards
 * clicks to a listener it holds only weakly, and loads the request image asynchronously as a
 * circular thumbnail. The image view's tag is set to the search id before the load starts. The
 * callback compares that tag with the loaded id, so a recycled holder shows only the image of the
 * search it is bound to now. Icon tint and background colour come from the theme.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

import java.lang.ref.WeakReference;

class DralefenSearchHistoryViewHolder_Error extends DralefenSearchHistoryViewHolder_Base implements View.OnClickListener {

    private ImageView errorIcon;
    private ImageView imageView;
    private TextView detailText;
    private TextView titleText;
    ViewGroup container;
    /**
     * A weak reference, so the holder does not keep the listener reachable on its own.
     */
    private final WeakReference<View.OnClickListener> listenerRef;

    DralefenSearchHistoryViewHolder_Error(View itemView, View.OnClickListener listener) {
        super(itemView);

        this.listenerRef = new WeakReference<>(listener);

        this.errorIcon = (ImageView)itemView.findViewById(R.id.dralefenSearchHistoryListItemError_imageView_errorIcon);
        this.imageView = (ImageView)itemView.findViewById(R.id.dralefenSearchHistoryListItemError_imageView);
        this.detailText = (TextView)itemView.findViewById(R.id.dralefenSearchHistoryListItemError_textView_detail);
        this.titleText = (TextView)itemView.findViewById(R.id.dralefenSearchHistoryListItemError_textView_title);
        this.container = (ViewGroup)itemView.findViewById(R.id.dralefenSearchHistoryListItemError_viewGroup_container);
    }

    @Override
    void bind(DralefenSearchHistoryModel_Base model) {
        if (model instanceof DralefenSearchHistoryModel_Error) {
            DralefenSearchHistoryModel_Error errorModel = (DralefenSearchHistoryModel_Error)model;

            // The clicked view's tag carries the search id, or null when there is no search.
            container.setTag(errorModel.getSearch() != null ? errorModel.getSearch().getId() : null);

            // for listening to item clicks
            c_2.a(container, this);

            // Must be set before loadImage, so the callback's check compares against the search
            // this bind is for.
            imageView.setTag(errorModel.getSearchId());

            errorModel.loadImage(new DralefenImageCallback() {
                @Override
                public void onImageLoaded(final Bitmap bitmap, String id) {

                    // only set the image if the view is still bound to this search
                    if (imageView.getTag().equals(id)) {
                        BitmapUtils bitmapUtils = new BitmapUtils();
                        // The bitmap is cropped to a circle to match the active-search row.
                        imageView.setImageBitmap(bitmapUtils.cropToCircle(bitmap));
                    }
                }
            });

            // SRC_IN keeps the shape of the icon background and replaces its colour with the
            // theme's error colour.
            errorIcon.getBackground().setColorFilter(theme.getGlobalErrorColor(), PorterDuff.Mode.SRC_IN);
            container.setBackgroundColor(theme.getSecondaryBackgroundColor());
        }
    }

    @Override
    public void onClick(View v) {
        // If the listener has been garbage-collected, the click is ignored.
        View.OnClickListener listener = listenerRef.get();
        if (listener != null) listener.onClick(v);
    }

}
