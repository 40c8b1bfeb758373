package it.dralefen.sdk.internal;

/**
 * The public interface exposed by <code>DralefenLayerPresentationFragment</code>. This allows for abstraction, and enforced behavior
 * between {@link DralefenLayerCoordinatorBase}s and <code>DralefenLayerPresentationFragment</code>s.
 */
public interface DralefenLayerPresentationController {

    /**
     * Pushes a {@link DralefenLayer} on top of the current layer stack.
     *
     * @param layer The {@link DralefenLayer} to push onto the layer stack.
     */
    void pushLayer(DralefenLayer layer);

    /**
     * Pops the top layer off of the current layer stack.
     */
    void popLayer();

    /**
     * Pops all layers off of the layer stack, restoring the presentation to its initial
     * state.
     */
    void popToRoot();

    /**
     * Returns a reference to the current top layer fragment.
     *
     * @return The top layer fragment.
     */
    DralefenBaseLayerFragment getTopLayer();
}
