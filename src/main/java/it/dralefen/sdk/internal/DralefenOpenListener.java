package it.dralefen.sdk.internal;

import it.dralefen.sdk.exception.DralefenError;

/**
 * Told whether opening the SDK with the client's credentials succeeded.
 */
public interface DralefenOpenListener {
    void onDralefenOpenSuccess();

    void onDralefenOpenFailed(DralefenError error);
}
