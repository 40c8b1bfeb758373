/*
 * Holds the three observable properties the list layer fragment watches: header bitmap, mapped
 * search results and tags. Each getter creates its property on first call and returns that same
 * instance afterwards, so an observer added in onResume is removed from the same object in
 * onPause.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import java.util.List;

/**
 * List layer view model
 */

class DralefenListLayerViewModel extends DralefenBaseLayerViewModel {
	
	private DralefenViewModelObservableProperty<Bitmap> bitmap;
	private DralefenViewModelObservableProperty<List<DralefenMappedSearchResultItem>> searchResults;
	private DralefenViewModelObservableProperty<List<String>> tags;
	
	DralefenViewModelObservableProperty<Bitmap> getBitmap() {
		if (bitmap == null) {
			bitmap = new DralefenViewModelObservableProperty<>();
		}
		return bitmap;
	}
	
	DralefenViewModelObservableProperty<List<DralefenMappedSearchResultItem>> getSearchResults() {
		if (searchResults == null) {
			searchResults = new DralefenViewModelObservableProperty<>();
		}
		return searchResults;
	}
	
	DralefenViewModelObservableProperty<List<String>> getTags() {
		if (tags == null) {
			tags = new DralefenViewModelObservableProperty<>();
		}
		return tags;
	}
}
