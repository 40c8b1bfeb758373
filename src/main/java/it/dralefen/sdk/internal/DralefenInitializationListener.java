package it.dralefen.sdk.internal;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.internal.config.Config;

/**
 * Told the client's config once the initialization task has fetched it, or why it could not.
 */
public interface DralefenInitializationListener {
    void onDralefenInitialized(Config clientConfig);

    void onDralefenInitializationFailed(DralefenError error);
}
