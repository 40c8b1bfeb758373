package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the results list. Position 0 always holds the header model, which is created in the
 * constructor and updated through setHeaderTags and setHeaderBitmap. setResults replaces every
 * later row with a count row followed by one row per non-null item. Each model's view type (1, 2
 * or 3) selects the layout and holder in onCreateViewHolder.
 */
class DralefenSearchResultsAdapter extends RecyclerView.Adapter<DralefenSearchResultsViewHolder_Base>{


    /**
     * Index 0 is always the header; the header setters cast models.get(0) and would fail if
     * anything else were stored there.
     */
    private List<DralefenSearchResultModel_Base> models = new ArrayList<>();
    private SearchResultClickListener clickListener;

    DralefenSearchResultsAdapter() {
        models.add(new DralefenSearchResultModel_Header());
    }

    @Override
    public DralefenSearchResultsViewHolder_Base onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;

        switch(viewType) {
            case 1:
                view = layoutInflater.inflate(R.layout.dralefen_search_results_list_item_header, parent, false);
                return new DralefenSearchResultsViewHolder_Header(view);

            case 2:
                view = layoutInflater.inflate(R.layout.dralefen_search_results_list_item_results_count, parent, false);
                return new DralefenSearchResultsViewHolder_ResultsCount(view);

            case 3:
                view = layoutInflater.inflate(R.layout.dralefen_search_results_list_item_results_item, parent, false);
                // The listener is captured when the holder is created, so setClickListener and
                // clearClickListener only affect holders created afterwards.
                return new DralefenSearchResultsViewHolder_ResultsItem(view, clickListener);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(DralefenSearchResultsViewHolder_Base dralefenSearchResultsViewHolder_base, int position) {
        if(models != null && position < models.size()) {
            dralefenSearchResultsViewHolder_base.bind(models.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getViewType();
    }

    void setClickListener(SearchResultClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void clearClickListener() {
        this.clickListener = null;
    }

    /**
     * The tags are passed through unchecked; the header holder ignores a null list and skips null
     * entries.
     */
    void setHeaderTags(List<String> tags) {
        DralefenSearchResultModel_Header headerModel = (DralefenSearchResultModel_Header) models.get(0);
        headerModel.setTags(tags);
        notifyItemChanged(0);
    }

    void setHeaderBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, so any existing header image stays.
        if(bitmap == null) {
            return;
        }
        DralefenSearchResultModel_Header headerModel = (DralefenSearchResultModel_Header) models.get(0);
        headerModel.setBitmap(bitmap);
        notifyItemChanged(0);
    }

    void setResults(List<DralefenMappedSearchResultItem> resultsData) {
        if(models.size() > 1) {
            // Clears everything after the header in one subList operation and leaves the header
            // model in place.
            models.subList(1, models.size()).clear();
        }

        if(resultsData != null && resultsData.size() > 0) {
            // The count uses the full list size, null entries included.
            models.add(new DralefenSearchResultModel_ResultsCount(resultsData.size()));
            for(int i  = 0; i < resultsData.size(); i++) {
                DralefenMappedSearchResultItem item = resultsData.get(i);
                if(item == null) {
                    continue;
                }
                // i is the index in resultsData, not the row index, so the positions reported on
                // click line up with the caller's list even when null entries are skipped.
                // Example: [a, null, b] gives positions 0 and 2.
                models.add(new DralefenSearchResultModel_ResultsItem(item, i));
            }
        }

        // A full refresh, because the number of rows after the header can change arbitrarily.
        notifyDataSetChanged();
    }
}
