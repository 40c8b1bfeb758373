/*
 * Binds one cell of the loading strip to a search and shows its state. A finished search gets a
 * check icon and a failed one an alert icon. Any other state shows the loading indicator over the
 * request's own bitmap. For finished and failed searches the image loads asynchronously, and the
 * search id stored as the image's tag lets a late callback skip a cell that was rebound or unbound
 * since. The container also carries the search id as its tag for the fragment's click listener.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;
import it.dralefen.sdk.helpers.DralefenSearch;

class DralefenBatchCaptureLoadingLayerViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView statusIcon;
    private DralefenRoundedRectImageView image;
    private DralefenSmallLoadingIndicator loadingIndicator;
    private DralefenThemeImpl theme;
    private ViewGroup container;
    private final View.OnClickListener clickListener;

    DralefenBatchCaptureLoadingLayerViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        statusIcon = (AppCompatImageView) itemView.findViewById(R.id.dralefenBatchCaptureLoadingListItem_imageView_status);
        image = (DralefenRoundedRectImageView) itemView.findViewById(R.id.dralefenBatchCaptureLoadingListItem_imageView_image);
        loadingIndicator = (DralefenSmallLoadingIndicator) itemView.findViewById(R.id.dralefenBatchCaptureLoadingListItem_dralefenSmallLoadingIndicator);
        container = (ViewGroup) itemView.findViewById(R.id.dralefenBatchCaptureLoadingListItem_viewGroup_container);
        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(itemView.getContext()).getDralefenTheme();
        this.clickListener = clickListener;
    }

    void bind(DralefenSearch search) {

        // A null search returns early and leaves the cell showing whatever it last had.
        if (search == null) {

            return;
        }

        // Set before any image load so the callback compares against this search; it also replaces
        // the tag of the previously bound search.
        image.setTag(search.getId());

        switch (DralefenSearchTaskImpl.stateOf(search)) {

            case DralefenSearchStateSuccess:

                loadingIndicator.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.drawable.dralefen_ic_check);
                // The icon's background drawable is tinted with the accent colour, while the glyph
                // itself is tinted white.
                statusIcon.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
                statusIcon.setColorFilter(ContextCompat.getColor(statusIcon.getContext(), R.color.dralefen_white));
                statusIcon.setVisibility(View.VISIBLE);

                // Finished searches load their image asynchronously. The request is cast to
                // DralefenCompletedSearchRequest, which this branch relies on.
                loadImage(search);

                break;

            case DralefenSearchStateError:

                loadingIndicator.setVisibility(View.INVISIBLE);
                statusIcon.setImageResource(R.drawable.dralefen_ic_error_alert);
                statusIcon.getBackground().setColorFilter(theme.getGlobalErrorColor(), PorterDuff.Mode.SRC_IN);
                statusIcon.setColorFilter(ContextCompat.getColor(statusIcon.getContext(), R.color.dralefen_white));
                statusIcon.setVisibility(View.VISIBLE);

                loadImage(search);

                break;

            default:

                // The search is still running: the indicator replaces the status icon, and the
                // bitmap is taken directly from the request instead of loaded.
                statusIcon.setVisibility(View.INVISIBLE);
                loadingIndicator.setVisibility(View.VISIBLE);
                image.setImageBitmap(search.getRequest().getBitmap());
                break;
        }


        container.setTag(search.getId());
        c_2.a(container, clickListener);
    }

    void unbind() {

        // Clearing the tag makes any callback still pending for the old search fail the null check
        // in loadImage, so it cannot repaint this empty cell.
        image.setTag(null);
        image.setImageBitmap(null);
        loadingIndicator.setVisibility(View.INVISIBLE);
        statusIcon.setVisibility(View.INVISIBLE);
        c_2.a((View) container, (View.OnClickListener) null);
    }

    private void loadImage(DralefenSearch search) {

        ((DralefenCompletedSearchRequest) search.getRequest()).loadBitmapAsync(new DralefenImageCallback() {

            @Override
            public void onImageLoaded(Bitmap b, String tag) {

                // Ignore images that arrive after the view was rebound to another search
                if (image.getTag() != null && image.getTag().equals(tag)) {

                    image.setImageBitmap(b);
                }
            }
        });
    }
}
