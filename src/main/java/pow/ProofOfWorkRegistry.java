// Stand-in (kept beside app.runner.BackgroundTask, whose steps it starts) for the Akamai challenge SDK's state of the challenge dialog (outside code, not served),
// as app.runner.BackgroundTask (kind 12) resets it: the progress shown and the app's delegate that
// shows it.
package pow;

import app.checkout.remote.MultiDelegate;

public class ProofOfWorkRegistry {
    public static final ProofOfWorkRegistry instance = new ProofOfWorkRegistry();

    public float progress;
    public MultiDelegate delegate;
}
