// Stand-in (kept beside app.runner.BackgroundTask, which posts it) for the Akamai challenge SDK's progress update of its challenge dialog (outside code, not
// served), as app.runner.BackgroundTask (kind 12) posts it on the main thread when a new challenge
// arrives: it sets the progress that the dialog state (pow.ProofOfWorkRegistry) shows for the app's
// delegate. kind is the merged runnable's number.
package app.runner;

import app.checkout.remote.MultiDelegate;

import pow.ProofOfWorkRegistry;

public final class ProgressUpdate implements Runnable {
    public final MultiDelegate delegate;
    public final float progress;
    public final int kind;

    public ProgressUpdate(MultiDelegate delegate, float progress, int kind) {
        this.delegate = delegate;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProofOfWorkRegistry registry = ProofOfWorkRegistry.instance;
        registry.delegate = delegate;
        registry.progress = progress;
    }
}
