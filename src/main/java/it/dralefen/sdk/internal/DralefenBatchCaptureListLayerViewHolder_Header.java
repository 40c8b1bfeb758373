/*
 * Binds a header row of the batch capture list for one search. It starts a background download of
 * the search image, shows the title and a pluralised match count, and tags the delete widget with
 * the search id so the click listener can tell which search the tap belongs to. The holder keeps
 * one download task reference, and each bind cancels the previous task before starting the next.
 */
package it.dralefen.sdk.internal;

import android.os.AsyncTask;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.c_2;

import it.dralefen.sdk.R;

class DralefenBatchCaptureListLayerViewHolder_Header extends DralefenBatchCaptureListLayerViewHolder_Base {

    private View.OnClickListener clickListener;

    private ViewGroup container;
    private AppCompatImageView imageView;
    private DralefenDeleteWidget deleteWidget;
    private TextView resultCountText;
    private TextView titleText;

    private DownloadImageTask imageTask;


    DralefenBatchCaptureListLayerViewHolder_Header(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        imageView = (AppCompatImageView) itemView.findViewById(R.id.dralefenBatchCaptureListHeaderItem_imageView);
        deleteWidget = (DralefenDeleteWidget) itemView.findViewById(R.id.dralefenBatchCaptureListHeaderItem_deleteWidget);
        resultCountText = (TextView) itemView.findViewById(R.id.dralefenBatchCaptureListHeaderItem_textView_resultCount);
        titleText = (TextView) itemView.findViewById(R.id.dralefenBatchCaptureListHeaderItem_textView_title);
        container = (ViewGroup) itemView.findViewById(R.id.dralefenBatchCaptureListHeaderItem_viewGroup_container);

        this.clickListener = clickListener;
    }

    @Override
    void bind(DralefenBatchCaptureListLayerModel_Base model) {

        if (!(model instanceof DralefenBatchCaptureListLayerModel_Header)) {

            return;
        }

        DralefenBatchCaptureListLayerModel_Header header_model = (DralefenBatchCaptureListLayerModel_Header) model;

        // Holders are reused, so the previous header's download is cancelled and its reference
        // dropped before a new one starts.
        if (imageTask != null) {

            imageTask.cancel(true);
            imageTask = null;
        }
        // Clears the old image so it is not shown while the new one downloads.
        imageView.setImageBitmap(null);
        imageTask = new DownloadImageTask(imageView, header_model.getImageUrl(), true);
        imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        titleText.setText(header_model.getTitle());
        // The count is passed twice, once to choose the plural form and once as the format
        // argument; for example, a count of 3 selects the plural form and fills 3 into it.
        resultCountText.setText(resultCountText.getResources().getQuantityString(R.plurals.dralefen_batch_capture_list_header_matches, header_model.getResultCount(), header_model.getResultCount()));
        deleteWidget.setDeleteButtonTag(header_model.getSearchId());
        c_2.a(deleteWidget, clickListener);
        container.setBackgroundColor(theme.getSecondaryBackgroundColor());
    }
}
