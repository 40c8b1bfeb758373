/*
 * Shows search-history models in a RecyclerView and picks a layout and holder from each model's
 * view type. setItems replaces the list and refreshes every row. onCreateViewHolder maps types 1
 * to 4 to error, date, active-search and historic-search rows. onBindViewHolder gives the model at
 * that position to the holder's bind. Historic-search and error rows share one click handler,
 * which sends the clicked view's tag on as a string.
 */
package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class DralefenSearchHistoryAdapter extends RecyclerView.Adapter {

    private List<DralefenSearchHistoryModel_Base> items = new ArrayList<>();
    /**
     * Held weakly so the adapter doesn't keep the listener alive, and clicks after it has been
     * collected are ignored.
     */
    private final WeakReference<SearchHistoryClickListener> listener;

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            SearchHistoryClickListener l;
            // Clicks on views without a tag are ignored, and the tag is cast to String, so rows
            // must tag themselves with a string.
            if (tag != null && (l = listener.get()) != null) {
                l.onSearchResultClicked((String) tag);
            }
        }
    };

    DralefenSearchHistoryAdapter(SearchHistoryClickListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    public DralefenSearchHistoryViewHolder_Base createHistoryViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 4:
                view = from.inflate(R.layout.dralefen_search_history_list_item_historic_search, parent, false);
                return new DralefenSearchHistoryViewHolder_HistoricSearch(view, itemClickListener);
            case 2:
                view = from.inflate(R.layout.dralefen_search_history_list_item_date, parent, false);
                return new DralefenSearchHistoryViewHolder_Date(view);
            case 3:
                view = from.inflate(R.layout.dralefen_search_history_list_item_active_search, parent, false);
                return new DralefenSearchHistoryViewHolder_ActiveSearch(view);
            case 1:
                view = from.inflate(R.layout.dralefen_search_history_list_item_error, parent, false);
                return new DralefenSearchHistoryViewHolder_Error(view, itemClickListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createHistoryViewHolder.
        bindItem((DralefenSearchHistoryViewHolder_Base) holder, position);
    }

    public void bindItem(DralefenSearchHistoryViewHolder_Base viewHolder, int position) {
        // A null list or an out-of-range position leaves the holder with its previous content.
        if (items != null && position < items.size()){
            viewHolder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The number returned here picks the case in createHistoryViewHolder.
        return items.get(position).getViewType();
    }

    void setItems(List<DralefenSearchHistoryModel_Base> items) {
        // The given list is kept as is, not copied, so later changes to it show up only after
        // another notify.
        this.items = items;
        notifyDataSetChanged();
    }
}
