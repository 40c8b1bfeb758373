package it.dralefen.sdk.internal;

/**
 * Told of each tap on a layer (the layer's coordinator).
 */
interface DralefenLayerEventDelegate {
    void onLayerEvent(DralefenLayerEvent event);
}
