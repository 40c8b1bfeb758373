/*
 * Holds the bitmap and tag properties observed by the loading layer fragment. Both getters create
 * their property on first call and then keep returning that one instance, so add and remove calls
 * reach the same object.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Loading layer view model
 */

class DralefenLoadingLayerViewModel extends DralefenBaseLayerViewModel {
	
	private DralefenViewModelObservableProperty<Bitmap> bitmap;
	private DralefenViewModelObservableProperty<List<String>> tags;
	
	DralefenViewModelObservableProperty<Bitmap> getBitmap() {
		if (bitmap == null) {
			bitmap = new DralefenViewModelObservableProperty<>();
		}
		return bitmap;
	}

	DralefenViewModelObservableProperty<List<String>> getTags() {
		if (tags == null) {
			tags = new DralefenViewModelObservableProperty<>();
		}
		return tags;
	}
}
