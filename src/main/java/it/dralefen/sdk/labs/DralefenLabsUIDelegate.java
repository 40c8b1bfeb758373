package it.dralefen.sdk.labs;

import it.dralefen.sdk.DralefenUIDelegate;

/**
 * A delegate for responding to DralefenLabs related events.
 *
 */
public interface DralefenLabsUIDelegate extends DralefenUIDelegate {

    /**
     * Called by the SDK when a list is created.
     *
     * @param listDescriptor the descriptor for the list
     */
    void didCreateList(DralefenListDescriptor listDescriptor);

}
