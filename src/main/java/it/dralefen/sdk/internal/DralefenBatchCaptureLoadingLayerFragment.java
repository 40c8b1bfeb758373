/*
 * Searches reach the strip through searchesObserver, which is registered on the view model's
 * searches only between onResume and onPause. The adapter is built in onCreate, so it exists
 * before onViewCreated attaches it to the list and before the observer is registered. Search cells
 * carry the search id as their tag, and the cell tap handler copies it into a map under
 * "selected_item_id". The delete-all and view-selection buttons send their events with no extra
 * data.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.dralefen.sdk.R;
import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loading layer for batch capture. It shows a horizontal strip of searches plus delete-all and
 * view-selection buttons. Every tap is reported to the event delegate as a DralefenLayerEvent.
 */
public class DralefenBatchCaptureLoadingLayerFragment extends DralefenBaseLayerFragment {

    private TextView header;
    private DralefenDeleteWidget deleteWidget;
    private RecyclerView recyclerView;
    private DralefenBatchCaptureLoadingLayerAdapter adapter;
    private FrameLayout viewSelectionButton;
    private TextView viewSelectionText;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs after the base onAttach; a null listener is skipped, otherwise the listener
        // receives a null title.
        if (layerListener != null) {

            layerListener.onTitleUpdate(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // searchClickListener is a field initializer, so it is already set when onCreate builds
        // the adapter with it.
        adapter = new DralefenBatchCaptureLoadingLayerAdapter(searchClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dralefen_batch_capture_loading_layer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewSelectionText = (TextView) view.findViewById(R.id.dralefenBatchCaptureLoadingLayer_textView_viewSelection);
        recyclerView = (RecyclerView) view.findViewById(R.id.dralefenBatchCaptureLoadingLayer_recyclerView_searches);
        deleteWidget = (DralefenDeleteWidget) view.findViewById(R.id.dralefenBatchCaptureLoadingLayer_deleteWidget);
        header = (TextView) view.findViewById(R.id.dralefenBatchCaptureLoadingLayer_textView_header);
        viewSelectionButton = (FrameLayout) view.findViewById(R.id.dralefenBatchCaptureLoadingLayer_viewGroup_viewSelection);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // The selection button's foreground is tinted with the theme accent colour; SRC_IN keeps
        // the drawable's shape and replaces its colour.
        viewSelectionButton.getForeground().setColorFilter(theme.getGlobalAccentColor(), PorterDuff.Mode.SRC_IN);

        com.appdynamics.eumagent.runtime.c_2.a(deleteWidget, deleteClickListener);
        com.appdynamics.eumagent.runtime.c_2.a(viewSelectionButton, viewSelectionClickListener);
    }

    private DralefenViewModelObserver<List<DralefenSearch>> searchesObserver = new DralefenViewModelObserver<List<DralefenSearch>>() {

        @Override
        public void onChanged(@Nullable List<DralefenSearch> searches) {

            updateSearches(searches);
        }

        void updateSearches(List<DralefenSearch> searches) {

            // Guards against a callback arriving while no adapter exists.
            if (adapter != null) {

                adapter.setSearches(searches);
            }
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenBatchCaptureLoadingLayerFragment.this, "dralefen.button.batch_capture.delete_all", null));
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Object tag = v.getTag();
            // The loading holders put the search id on the container's tag; taps on views without
            // a String tag send nothing.
            if (tag instanceof String) {

                Map<String, Object> extra = new HashMap<>();
                // The tapped search id is sent under the key selected_item_id.
                extra.put("selected_item_id", tag);

                eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenBatchCaptureLoadingLayerFragment.this, "dralefen.cell.batch_capture.item", extra));
            }
        }
    };

    private View.OnClickListener viewSelectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            eventDelegate.onLayerEvent(new DralefenLayerEvent(DralefenBatchCaptureLoadingLayerFragment.this, "dralefen.button.batch_capture.view_selection", null));
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // With any other view model no observer is added and the strip keeps its current searches.
        if (viewModel instanceof DralefenBatchCaptureLayerViewModel) {

            ((DralefenBatchCaptureLayerViewModel) viewModel).getSearches().addObserver(searchesObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume, so the observer does not stay attached and keep updating the adapter
        // while the fragment is paused.
        if (viewModel instanceof DralefenBatchCaptureLayerViewModel) {

            ((DralefenBatchCaptureLayerViewModel) viewModel).getSearches().removeObserver(searchesObserver);
        }
    }

    @Override
    public String getLayerId() {

        return "dralefen.layer.default.batch_capture.loading";
    }
}
