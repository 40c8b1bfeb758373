/*
 * Binds one search result row. Each bind cancels the previous image download, clears the image and
 * starts a new DownloadImageTask for the item's URL. It then sets the headline, name and formatted
 * price, and tags the container with the item's position so onClick can report it to the listener
 * given at construction.
 */
package it.dralefen.sdk.internal;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

class DralefenSearchResultsViewHolder_ResultsItem extends DralefenSearchResultsViewHolder_Base implements View.OnClickListener {

    private ViewGroup container;
    private ImageView imageView;
    private TextView headlineView;
    private TextView nameView;
    private TextView priceView;
    /**
     * Keeps the download started by the latest bind so the next bind can cancel it before the
     * recycled row shows a different item.
     */
    private DownloadImageTask imageTask;
    private SearchResultClickListener clickListener;

    DralefenSearchResultsViewHolder_ResultsItem(View itemView, SearchResultClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        imageView = itemView.findViewById(R.id.dralefenSearchResultsListItemResultsItem_imageView);
        headlineView = itemView.findViewById(R.id.dralefenSearchResultsListItemResultsItem_textView_headline);
        nameView = itemView.findViewById(R.id.dralefenSearchResultsListItemResultsItem_textView_name);
        priceView = itemView.findViewById(R.id.dralefenSearchResultsListItemResultsItem_textView_price);
        container = itemView.findViewById(R.id.dralefenSearchResultsListItemResultsItem_viewGroup_container);
    }

    @Override
    void bind(DralefenSearchResultModel_Base model) {
        if(model instanceof DralefenSearchResultModel_ResultsItem) {
            DralefenSearchResultModel_ResultsItem resultsItemModel = (DralefenSearchResultModel_ResultsItem) model;

            // Cancel any download still running for the previously bound item.
            if(imageTask != null) {
                imageTask.cancel(true);
                imageTask = null;
            }

            // Clear the previous image before the new one is downloaded
            imageView.setImageBitmap(null);
            // Start the download
            imageTask = new DownloadImageTask(imageView, resultsItemModel.getImageUrl());
            // The thread pool executor lets rows download in parallel instead of queuing on
            // AsyncTask's default serial executor.
            imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            headlineView.setText(resultsItemModel.getHeadline());
            nameView.setText(resultsItemModel.getName());
            priceView.setText(resultsItemModel.getPrice());
            container.setBackgroundColor(theme.getSecondaryBackgroundColor());

            // getHeadline returns an empty string when the headline is missing, so the line is
            // removed from the layout instead of leaving a blank gap.
            headlineView.setVisibility(TextUtils.isEmpty(resultsItemModel.getHeadline()) ? View.GONE : View.VISIBLE);

            // The position comes from the adapter's results data, not the row index, and onClick
            // reads it back from this tag.
            container.setTag(resultsItemModel.getPosition());
            c_2.a(container, this);
        }
    }

    @Override
    public void onClick(View v) {
        if(clickListener != null) {
            Object tag = v.getTag();
            // Clicks on a view without an Integer tag are ignored.
            if(tag instanceof Integer) {
                int position = (int) tag;
                clickListener.onSearchResultClicked(position);
            }
        }
    }
}
