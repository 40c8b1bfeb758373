/*
 * Shows one past search in a history list row. bind fills the row from a historic-search model and
 * tags both the container and the image view with the search id. The image loads asynchronously,
 * and the callback checks that tag so a recycled row never shows another search's picture. Clicks
 * go to a listener held only weakly.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

import java.lang.ref.WeakReference;

class DralefenSearchHistoryViewHolder_HistoricSearch extends DralefenSearchHistoryViewHolder_Base implements View.OnClickListener {

    ViewGroup containerView;
    /**
     * Held weakly so the row does not keep the listener alive; once it has been collected, onClick
     * does nothing.
     */
    private final WeakReference<View.OnClickListener> listenerRef;
    private ImageView imageView;
    private TextView labelView, resultCountView;

    DralefenSearchHistoryViewHolder_HistoricSearch(View itemView, View.OnClickListener listener) {
        super(itemView);
        listenerRef = new WeakReference<>(listener);
        imageView = itemView.findViewById(R.id.dralefenSearchHistoryListItemHistoricSearch_imageView);
        labelView = itemView.findViewById(R.id.dralefenSearchHistoryListItemHistoricSearch_textView_label);
        resultCountView = itemView.findViewById(R.id.dralefenSearchHistoryListItemHistoricSearch_textView_resultCount);
        containerView = itemView.findViewById(R.id.dralefenSearchHistoryListItemHistoricSearch_viewGroup_container);
    }

    @Override
    void bind(DralefenSearchHistoryModel_Base model) {
        if(model instanceof DralefenSearchHistoryModel_HistoricSearch) {
            final DralefenSearchHistoryModel_HistoricSearch historicSearchModel = (DralefenSearchHistoryModel_HistoricSearch) model;
            // The container carries the search id as its tag, so the forwarded click handler can
            // read which search was tapped from the view it receives.
            containerView.setTag(historicSearchModel.getSearchId());
            c_2.a(containerView, this);
            // Set before loadImage is called, so the callback's getTag() below never sees a
            // missing tag for this binding.
            imageView.setTag(historicSearchModel.getSearchId());

            historicSearchModel.loadImage(new DralefenImageCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap, String searchId) {
                    // The row may have been rebound to a different search before this callback
                    // fires; a bitmap whose search id no longer matches the tag is dropped.
                    if(imageView.getTag().equals(searchId)) {
                        imageView.setImageBitmap(new BitmapUtils().cropToCircle(bitmap));
                    }
                }
            });

            labelView.setText(historicSearchModel.getTitle());
            resultCountView.setText(historicSearchModel.getCount());
            containerView.setBackgroundColor(theme.getSecondaryBackgroundColor());
        }
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener;
        // The reference is read once into a local so it cannot be cleared between the null check
        // and the call.
        if ((listener = listenerRef.get()) != null) {
            listener.onClick(v);
        }
    }
}
