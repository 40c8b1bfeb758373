package it.dralefen.sdk;

import it.dralefen.sdk.exception.DralefenError;

/**
 * Called once when an operation ends: with null on success, else with the error that stopped it.
 */
public interface DralefenCompletionHandler {
    void onCompletion(DralefenError error);
}
