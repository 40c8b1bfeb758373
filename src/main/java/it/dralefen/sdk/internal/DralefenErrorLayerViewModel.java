/*
 * Holds the observable properties an error layer binds to: visibility, an image, a numeric code, a
 * title and a message. Each getter creates its property on first call and keeps it in a field.
 * Later calls return that same instance, so whoever sets a value and whoever observes it share one
 * object.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

/**
 * Observable view model for error view component.
 */
class DralefenErrorLayerViewModel extends DralefenBaseLayerViewModel {

	private DralefenViewModelObservableProperty<Boolean> visible;
	private DralefenViewModelObservableProperty<Bitmap> errorImage;
	private DralefenViewModelObservableProperty<Integer> errorCode;
	private DralefenViewModelObservableProperty<String> errorTitle;
	private DralefenViewModelObservableProperty<String> errorMessage;

	/**
	 * Overrides the base class accessor, so code written against the base type reaches this
	 * layer's lazily created visibility property.
	 */
	@Override
	public DralefenViewModelObservableProperty<Boolean> getVisible() {
		if (visible == null) {
			visible = new DralefenViewModelObservableProperty<>();
		}

		return visible;
	}

	public DralefenViewModelObservableProperty<Bitmap> getErrorImage() {
		if (errorImage == null) {
			errorImage = new DralefenViewModelObservableProperty<>();
		}

		return errorImage;
	}

	public DralefenViewModelObservableProperty<Integer> getErrorCode() {
		if (errorCode == null) {
			errorCode = new DralefenViewModelObservableProperty<>();
		}

		return errorCode;
	}

	public DralefenViewModelObservableProperty<String> getErrorTitle() {
		if (errorTitle == null) {
			errorTitle = new DralefenViewModelObservableProperty<>();
		}

		return errorTitle;
	}

	public DralefenViewModelObservableProperty<String> getErrorMessage() {
		if (errorMessage == null) {
			errorMessage = new DralefenViewModelObservableProperty<>();
		}

		return errorMessage;
	}
}
