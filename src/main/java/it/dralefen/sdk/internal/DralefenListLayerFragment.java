/*
 * Shows search results in a RecyclerView and turns taps on them into layer events. The adapter is
 * built in onCreate and handed to the RecyclerView in onViewCreated. While the fragment is
 * resumed, the adapter is fed from three observable properties of a DralefenListLayerViewModel: a
 * header bitmap cropped to a circle, the mapped result items and the header tags. onResume adds
 * the click listener and the three observers, and onPause removes them as a pair, so the view
 * model reaches the adapter only between those two calls.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DralefenListLayerFragment extends DralefenBaseLayerFragment implements SearchResultClickListener {
	
	private RecyclerView recyclerView;
	private DralefenSearchResultsAdapter adapter;
	private BitmapUtils bitmapUtils;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The title is pushed only when a listener is already set; with none, attaching sets no
		// title.
		if (layerListener != null) {
			layerListener.onTitleUpdate(getString(R.string.dralefen_theme_string_searchResultsTitle));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, before onViewCreated and onResume, because both use the adapter and every
		// observer writes into it.
		adapter = new DralefenSearchResultsAdapter();
		bitmapUtils = new BitmapUtils();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dralefen_list_layer, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		recyclerView = view.findViewById(R.id.dralefen_list_layer_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		adapter.setClickListener(this);
		// Observers are attached only when the view model is a DralefenListLayerViewModel; any other
		// model leaves the list unfed.
		if (viewModel instanceof DralefenListLayerViewModel) {
			DralefenListLayerViewModel model = (DralefenListLayerViewModel) viewModel;
			model.getBitmap().addObserver(bitmapObserver);
			model.getSearchResults().addObserver(searchResultsObserver);
			model.getTags().addObserver(tagsObserver);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		adapter.clearClickListener();
		if (viewModel instanceof DralefenListLayerViewModel) {
			DralefenListLayerViewModel model = (DralefenListLayerViewModel) viewModel;
			model.getBitmap().removeObserver(bitmapObserver);
			model.getSearchResults().removeObserver(searchResultsObserver);
			model.getTags().removeObserver(tagsObserver);
		}
	}
	
	@Override
	public void onSearchResultClicked(int position) {
		// Packs the tapped position under selected_item_index and sends it through eventDelegate
		// as dralefen.cell.results; a tap on position 2 yields a map holding
		// selected_item_index=2.
		Map<String, Object> data = new HashMap<>();
		data.put("selected_item_index", position);
		eventDelegate.onLayerEvent(new DralefenLayerEvent(this, "dralefen.cell.results", data));
	}
	
	@Override
	public String getLayerId() {
		return "dralefen.layer.default.result_list";
	}
	
	/**
	 * The observer fields are instance initialisers, so they exist before any lifecycle call; each
	 * forwards a new value straight to the adapter.
	 */
	private DralefenViewModelObserver<Bitmap> bitmapObserver =  new DralefenViewModelObserver<Bitmap>() {
		@Override
		public void onChanged(Bitmap bitmap) {
			updateBitmap(bitmap);
		}
		
		void updateBitmap(Bitmap bitmap) {
			// The bitmap is cropped before it reaches the header, so the adapter is given only the
			// circular version.
			adapter.setHeaderBitmap(bitmapUtils.cropToCircle(bitmap));
		}
	};
	
	private DralefenViewModelObserver<List<DralefenMappedSearchResultItem>> searchResultsObserver = new DralefenViewModelObserver<List<DralefenMappedSearchResultItem>>() {
		@Override
		public void onChanged(List<DralefenMappedSearchResultItem> searchResults) {
			updateSearchResults(searchResults);
		}
		
		void updateSearchResults(List<DralefenMappedSearchResultItem> searchResults) {
			adapter.setResults(searchResults);
		}
	};
	
	private DralefenViewModelObserver<List<String>> tagsObserver = new DralefenViewModelObserver<List<String>>() {
		@Override
		public void onChanged(List<String> tags) {
			updateTags(tags);
		}
		
		void updateTags(List<String> tags) {
			adapter.setHeaderTags(tags);
		}
	};
}
