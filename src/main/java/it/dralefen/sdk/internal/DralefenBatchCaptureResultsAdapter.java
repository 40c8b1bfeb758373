/*
 * Feeds a RecyclerView from a results model and keeps a single selected row in step with taps.
 * Every row view holder gets the same click listener. On a tap, the listener reads the tapped item
 * from the view's tag, asks the model to select it, and redraws the old and new selected rows.
 * setResults swaps in a new model and redraws every row; while the model is null the list is empty
 * and taps are ignored.
 */
package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

class DralefenBatchCaptureResultsAdapter extends RecyclerView.Adapter {

    private DralefenBatchCaptureListLayerModel_Results    results;
    /**
     * Rows pass their item through the view tag, and tags of any other type are ignored. Tapping
     * the row that is already selected changes nothing, because the two indexes are then equal.
     */
    private View.OnClickListener                       itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (results == null) {
                return;
            }

            Object tag = v.getTag();

            if (tag instanceof DralefenMappedSearchResultItem) {
                DralefenMappedSearchResultItem clickedItem = (DralefenMappedSearchResultItem) tag;

                // Both indexes are read before selectItem changes the selection, so the previously
                // selected row can still be found and redrawn.
                int indexOfSelectedResult = results.indexOfItem(results.getSelectedItem());
                int indexOfClickedResult  = results.indexOfItem(clickedItem);

                if (getItemCount() > 0 && indexOfSelectedResult != indexOfClickedResult) {
                    results.selectItem(clickedItem);
                    // Both rows are rebound: the old one loses its selected look and the new one
                    // gains it.
                    notifyItemChanged(indexOfSelectedResult);
                    notifyItemChanged(indexOfClickedResult);
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((DralefenBatchCaptureResultItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public DralefenBatchCaptureResultItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View itemView = inflater.inflate(
                R.layout.dralefen_batch_capture_result_item,
                parent,
                false
        );

        return new DralefenBatchCaptureResultItemViewHolder(itemView, itemClickListener);
    }

    public void bindItemViewHolder(DralefenBatchCaptureResultItemViewHolder holder, int position) {
        // Positions at or beyond the count are skipped. This also covers a null model, since the
        // count is then 0 and results is never touched.
        if (position < getItemCount()) {
            holder.bind(results.getItem(position), results.isSelected(position));
        }
    }

    @Override
    public int getItemCount() {
        return results != null ? results.getItemCount() : 0;
    }

    void setResults(DralefenBatchCaptureListLayerModel_Results results) {
        // notifyDataSetChanged rebinds every visible row, because the new model may differ in size
        // and in which row is selected.
        this.results = results;
        notifyDataSetChanged();
    }

}
