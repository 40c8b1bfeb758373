package it.dralefen.sdk.internal;

/**
 * Provides a simple way to listen for events regarding the state of the layer presentation.
 */
public interface DralefenLayerPresentationStateChangedListener {
    /**
     * Called on every drawer state change; the closed state arrives as 5.
     */
    void onDrawerStateChanged(DralefenDrawer dralefenDrawer, int state);
}
