/*
 * Adapter for the horizontal strip of searches in the loading layer. Every item uses one layout
 * and one holder type, and the click listener is handed to each holder. setSearches replaces the
 * whole list and redraws every item.
 */
package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;
import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.List;

class DralefenBatchCaptureLoadingLayerAdapter extends RecyclerView.Adapter<DralefenBatchCaptureLoadingLayerViewHolder> {

    private List<DralefenSearch> searches;
    private final View.OnClickListener clickListener;

    DralefenBatchCaptureLoadingLayerAdapter(View.OnClickListener clickListener) {
        super();

        this.clickListener = clickListener;
    }

    @Override
    public DralefenBatchCaptureLoadingLayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.dralefen_batch_capture_loading_list_item, parent, false);

        return new DralefenBatchCaptureLoadingLayerViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(DralefenBatchCaptureLoadingLayerViewHolder holder, int position) {

        // Positions past the end of the list exist because of the five-slot minimum. They are
        // unbound so a recycled holder shows nothing from an earlier search.
        if (searches != null && position < searches.size()) {

            holder.bind(searches.get(position));
        } else {

            holder.unbind();
        }
    }

    @Override
    public int getItemCount() {

        // At least five slots are shown; slots without a search stay empty
        int count = (searches != null ? searches.size() : 0);
        // For example, two searches give 5 slots (3 of them empty), and seven searches give 7.
        if (count < 5) {
            count = 5;
        }
        return count;
    }

    void setSearches(List<DralefenSearch> searches) {

        this.searches = searches;
        this.notifyDataSetChanged();
    }
}
