/*
 * Deletes a fingerprint through the injected network client on a worker thread, then reports back
 * on the main thread. A true result gives the handler a null error. Anything else gives it an
 * UNKNOWN DralefenError. Injection runs in the constructor, without a Context.
 */
package it.dralefen.sdk.internal;

import android.os.AsyncTask;

import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.modules.DralefenGDPRForgetUserTaskModule;
import it.dralefen.sdk.internal.util.Logger;

public class DralefenGDPRForgerUserTask extends AsyncTask<Void, Void, Boolean> {

    @DralefenInject
    public Logger dralefenLogger;
    @DralefenInject
    public FingerprintNetworkClient client;

    private final DralefenCompletionHandler listener;
    private final String fingerprint;

    DralefenGDPRForgerUserTask(String fingerprint, DralefenCompletionHandler listener) {
        this.listener = listener;
        this.fingerprint = fingerprint;

        new DralefenInjector().addModule(new DralefenGDPRForgetUserTaskModule()).inject(this);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Runs off the main thread, so the client's blocking network call does not stall the UI.
        return client.deleteFingerprint(this.fingerprint);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // With no listener, the deletion still happened, but its result is dropped.
        if (listener == null) return;

        if (success) {
            listener.onCompletion(null);
        } else {
            listener.onCompletion(new DralefenError(DralefenErrorType.UNKNOWN));
        }
    }
}
