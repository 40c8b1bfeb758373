/*
 * Binds a results row of the batch capture list. The row is a nested horizontal list whose adapter
 * is created once per holder and given the results model on each bind. Scroll is remembered per
 * model: the scroll listener writes the first visible position into whichever model is stored as
 * the inner list's tag, and bind scrolls back to the saved position. Because bind replaces the
 * tag, scrolling after a rebind updates only the newly bound model.
 */
package it.dralefen.sdk.internal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

class DralefenBatchCaptureListLayerViewHolder_Results extends DralefenBatchCaptureListLayerViewHolder_Base {

    private ViewGroup container;
    private DralefenBatchCaptureResultsAdapter adapter;
    private RecyclerView recyclerView;
    private DralefenThemeImpl theme;

    DralefenBatchCaptureListLayerViewHolder_Results(View itemView) {
        super(itemView);

        recyclerView = (RecyclerView) itemView.findViewById(R.id.dralefenBatchCaptureListResultsItem_recyclerView);
        container = (ViewGroup) itemView.findViewById(R.id.dralefenBatchCaptureListResultsItem_viewGroup_container);
        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(itemView.getContext()).getDralefenTheme();
        adapter = new DralefenBatchCaptureResultsAdapter();

        recyclerView.setAdapter(adapter);
        // The layout manager must stay a LinearLayoutManager, because the scroll listener casts to
        // it to find the first visible item.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    // Remembers the first visible result so the row restores its scroll position when rebound
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            Object tag = recyclerView.getTag();
            if (tag instanceof DralefenBatchCaptureListLayerModel_Results) {

                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                DralefenBatchCaptureListLayerModel_Results results_model = (DralefenBatchCaptureListLayerModel_Results) tag;
                results_model.setScrollPosition(first);
            }
        }
    };

    @Override
    void bind(DralefenBatchCaptureListLayerModel_Base model) {

        if (!(model instanceof DralefenBatchCaptureListLayerModel_Results)) {

            return;
        }

        final DralefenBatchCaptureListLayerModel_Results results_model = (DralefenBatchCaptureListLayerModel_Results) model;

        adapter.setResults(results_model);

        container.setBackgroundColor(theme.getSecondaryBackgroundColor());
        recyclerView.getLayoutManager().scrollToPosition(results_model.getScrollPosition());
        recyclerView.setTag(model);
        // Removing before adding keeps exactly one registration of the listener, however many
        // times the same holder is rebound.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }
}
