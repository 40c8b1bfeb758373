package it.dralefen.sdk.internal;

/**
 * Told when the lens picker's user picks a lens or closes the picker.
 */
public interface LensPickerSelectionListener {
    void onLensSelected(LensPickerItemView itemView, String lensId);

    void onLensSelectionCancelled();
}
