package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts view models for presentation in a RecyclerView for the List Layer.
 */
class DralefenBatchCaptureListLayerAdapter extends RecyclerView.Adapter<DralefenBatchCaptureListLayerViewHolder_Base> {

    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener itemClickListener;

    private List<DralefenBatchCaptureListLayerModel_Base> models;
    private final DralefenSearchResponseHelper responseHelper;
    private final DralefenBatchCaptureSearchStorageManager storageManager;

    DralefenBatchCaptureListLayerAdapter(
            View.OnClickListener headerClickListener,
            View.OnClickListener itemClickListener,
            DralefenSearchResponseHelper responseHelper,
            DralefenBatchCaptureSearchStorageManager storageManager) {

        this.headerClickListener = headerClickListener;
        this.itemClickListener = itemClickListener;

        this.responseHelper = responseHelper;
        this.storageManager = storageManager;
    }

    /**
     * Inflates the appropriate layout based on view type.
     *
     * @return View Holder that can display the appropriate type of view model.
     */
    @Override
    public DralefenBatchCaptureListLayerViewHolder_Base onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each case must match a value returned by a model's getViewType. For example, Model_Error
        // returns 4.
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.dralefen_batch_capture_list_loading_item, parent, false);
                return new DralefenBatchCaptureListLayerViewHolder_Loading(view);
            }
            case 2: {
                View view = inflater.inflate(R.layout.dralefen_batch_capture_list_header_item, parent, false);
                return new DralefenBatchCaptureListLayerViewHolder_Header(view, headerClickListener);
            }
            case 3: {
                View view = inflater.inflate(R.layout.dralefen_batch_capture_list_results_item, parent, false);
                return new DralefenBatchCaptureListLayerViewHolder_Results(view);
            }
            case 4: {
                View view = inflater.inflate(R.layout.dralefen_batch_capture_list_error_item, parent, false);
                // Error rows get the item click listener. Header rows get headerClickListener,
                // which the fragment supplies as its delete listener.
                return new DralefenBatchCaptureListLayerViewHolder_Error(view, itemClickListener);
            }
            default:
                // An unknown type throws. getItemViewType returns 0 for an out-of-range position,
                // which would land here.
                throw new DralefenError(DralefenErrorType.UNKNOWN);
        }
    }

    /**
     * Binds the provided view holder at the specified position.
     * @param position Position or the item being bound.
     */
    @Override
    public void onBindViewHolder(DralefenBatchCaptureListLayerViewHolder_Base holder, int position) {
        // Positions past the current models are not bound. This matters when setSearches has just
        // shrunk the list.
        if (position < getItemCount()) {
            holder.bind(models.get(position));
        }
    }

    /**
     * Returns the number of items in the adapter.
     * @return Number of items in the adapter.
     */
    @Override
    public int getItemCount() {
        // Models are null until the first setSearches, and the adapter counts as empty then.
        return models != null ? models.size() : 0;
    }

    /**
     * Returns the view type for the specified position.
     * @param position Position in the view.
     * @return View type for the specified position.
     */
    @Override
    public int getItemViewType(int position) {
        return (position >= 0 && position < getItemCount()) ? models.get(position).getViewType() : 0;
    }

    /**
     * Returns the view model at the specified index, or null if the index is out of bounds.
     * @param index Index in the adapter.
     * @return View model at the specified index, or null if the index is out of bounds.
     */
    DralefenBatchCaptureListLayerModel_Base getModel(int index) {
        return (index >= 0 && index < getItemCount()) ? models.get(index) : null;
    }

    /**
     * Set the list of searches.  This list is processed into view models for presentation.
     * @param searches List of searches to display in this list.
     */
    void setSearches(List<DralefenSearch> searches) {
        models = buildModels(searches);
        // The whole model list is rebuilt and a full refresh is issued. No item-level changes are
        // reported.
        notifyDataSetChanged();
    }

    /**
     * Loads the models for each of the provided searches.
     * @param searches List of searches.
     * @return List of view models for the List Layer.
     */
    private List<DralefenBatchCaptureListLayerModel_Base> buildModels(List<DralefenSearch> searches) {
        List<DralefenBatchCaptureListLayerModel_Base> models = new ArrayList<>();

        // A null list yields no models, and null entries are skipped.
        if (searches != null) {
            for (DralefenSearch search: searches) {
                if (search != null) {
                    switch (DralefenSearchTaskImpl.stateOf(search)) {
                        case DralefenSearchStateSuccess:
                            // A successful search adds two rows, a header and its results. It adds
                            // none if mapping yields no results.
                            addSearchModels(search, models);
                            break;
                        case DralefenSearchStateError:
                            models.add(new DralefenBatchCaptureListLayerModel_Error(search));
                            break;
                        default:
                            // Any state other than success or error is shown as loading, using the
                            // request's bitmap.
                            models.add(new DralefenBatchCaptureListLayerModel_Loading(search.getRequest().getBitmap()));
                            break;
                    }
                }
            }
        }

        return models;
    }

    /**
     * Adds models for the mapped result items in the provided search response.
     * @param search           Search.
     * @param models           The list to append models to.
     */
    private void addSearchModels(DralefenSearch search, List<DralefenBatchCaptureListLayerModel_Base> models) {

        // Map the result items into a standard format.
        List<DralefenMappedSearchResultItem> results = responseHelper.mapResults(search.getResponse());
        if (results == null || results.isEmpty()) return;

        // Add a header, containing the first result and a badge to show total number of results.
        DralefenMappedSearchResultItem firstResult = results.get(0);
        // The badge is the count of mapped results. For example, 5 mapped results show 5 next to
        // the first result's name and image.
        models.add(new DralefenBatchCaptureListLayerModel_Header(firstResult.getName(), search.getId(), firstResult.getImageUrl(), results.size()));

        // Add another section, containing a list of results.
        models.add(new DralefenBatchCaptureListLayerModel_Results(search.getId(), results, storageManager));
    }
}
