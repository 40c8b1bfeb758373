/*
 * Shows the batch capture list in a RecyclerView with a sticky header and a send-to-list button,
 * turning taps into layer events for the event delegate. The adapter is created in onCreate and
 * attached in onViewCreated. An observer on the view model's searches feeds it; the observer is
 * added in onResume and removed in onPause, so the list only changes while the fragment is
 * resumed. Delete and item taps read the search id from the tapped view's tag, and the send button
 * sends no data.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.dralefen.sdk.R;
import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supports any List Layer for batch capture, displaying
 * a list of search results along with a "Send to List" button.
 *
 * See fragment_dralefen_batch_capture_list_layer.xml for layout specifics.
 *
 */
public class DralefenBatchCaptureListLayerFragment extends DralefenBaseLayerFragment {

    private TextView sendToListText;
    private ViewGroup sendToListButton;
    private RecyclerView recyclerView;
    private DralefenBatchCaptureListLayerAdapter adapter;
    private DralefenBatchCaptureStickyHeaderView stickyHeader;

    /**
     * Each new searches value is rebuilt into adapter models, and the sticky header is refreshed.
     */
    private DralefenViewModelObserver<List<DralefenSearch>> searchesObserver = new DralefenViewModelObserver<List<DralefenSearch>>() {
        @Override
        public void onChanged(List<DralefenSearch> value) {
            updateSearches(value);
        }

        public void updateSearches(List<DralefenSearch> searches) {
            // Update the list and notify the adapter to in-place update view holders.
            if (adapter != null) adapter.setSearches(searches);
            // Call onScroll to in-place update the sticky header.
            if (recyclerView != null && stickyHeader != null && stickyHeader.getScrollListener() != null) {
                stickyHeader.getScrollListener().onScrolled(recyclerView, 0, 0);
            }
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only a String tag sends an event; views with no tag or another tag type do nothing.
            // The id goes under "selected_item_id", which the coordinator's deleteItem reads.
            Object tag = v.getTag();
            if (tag instanceof String) {
                Map<String, Object> data = new HashMap<>();
                data.put("selected_item_id", tag);
                eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenBatchCaptureListLayerFragment.this, "dralefen.button.batch_capture.delete_item", data));
            }
        }
    };

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Same tag rule as deletes. The event id matches the coordinator's item-selection
            // case, which opens the selection or error layer.
            Object tag = v.getTag();
            if (tag instanceof String) {
                Map<String, Object> data = new HashMap<>();
                data.put("selected_item_id", tag);
                eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenBatchCaptureListLayerFragment.this, "dralefen.cell.batch_capture.item", data));
            }
        }
    };

    private View.OnClickListener sendToListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Carries no data. The coordinator builds the list from its own loaded searches and
            // selections.
            eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenBatchCaptureListLayerFragment.this, "dralefen.button.batch_capture.add_to_list", null));
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The title is sent on attach, before any view exists, and only if a layer listener is
        // already set.
        if (layerListener != null) {
            layerListener.onTitleUpdate(getString(R.string.dralefen_batch_capture_list_title));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before any view exists. The cast requires the view model to be a
        // DralefenBatchCaptureLayerViewModel, or onCreate throws ClassCastException.
        adapter = new DralefenBatchCaptureListLayerAdapter(deleteClickListener, itemClickListener, new DralefenSearchResponseHelper(), ((DralefenBatchCaptureLayerViewModel) viewModel).getStorageManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dralefen_batch_capture_list_layer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All four views must exist in this layout; a missing one throws NullPointerException
        // below.
        recyclerView = (RecyclerView) view.findViewById(R.id.dralefenBatchCaptureListLayer_recyclerView);
        sendToListText = (TextView) view.findViewById(R.id.dralefenBatchCaptureListLayer_textView_sendToList);
        sendToListButton = (ViewGroup) view.findViewById(R.id.dralefenBatchCaptureListLayer_viewGroup_sendToList);
        stickyHeader = (DralefenBatchCaptureStickyHeaderView) view.findViewById(R.id.dralefenBatchCaptureListLayer_stickyHeader);

        recyclerView.setAdapter(adapter);
        // The header's own scroll listener is registered, so it follows the list as it scrolls.
        recyclerView.addOnScrollListener(stickyHeader.getScrollListener());

        com.appdynamics.eumagent.runtime.c_2.a(sendToListButton, sendToListClickListener);
        // Delete taps on the sticky header go through the same listener as deletes from rows.
        stickyHeader.setDeleteClickListener(deleteClickListener);

        // SRC_IN paints the accent color only where the background is opaque, keeping its shape.
        sendToListButton.getBackground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The instanceof check skips observing when the view model is another type, although
        // onCreate already cast it.
        if (viewModel instanceof DralefenBatchCaptureLayerViewModel) {
            ((DralefenBatchCaptureLayerViewModel) viewModel).getSearches().addObserver(searchesObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (viewModel instanceof DralefenBatchCaptureLayerViewModel) {
            ((DralefenBatchCaptureLayerViewModel) viewModel).getSearches().removeObserver(searchesObserver);
        }
    }

    @Override
    public String getLayerId() {
        // Fixed id string that identifies this layer.
        return "dralefen.layer.default.batch_capture.list";
    }
}
