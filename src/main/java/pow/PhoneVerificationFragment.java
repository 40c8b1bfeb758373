// Stand-in (kept beside app.runner.BackgroundTask, whose steps it starts) for the Akamai challenge SDK's timed proof-of-work step (outside code, not served; a
// TimerTask under the name app.runner.BackgroundTask reads it by): kind 0 fetches the challenge's
// parameters (BackgroundTask kind 13), kind 1 runs a solving slice (kind 14).
package pow;

import app.runner.BackgroundTask;
import java.util.TimerTask;

public class PhoneVerificationFragment extends TimerTask {
    public final PowChallenge challenge;
    public final int requestType;
    private final int kind;

    public PhoneVerificationFragment(PowChallenge challenge, int requestType, int kind) {
        this.challenge = challenge;
        this.requestType = requestType;
        this.kind = kind;
    }

    @Override
    public void run() {
        new BackgroundTask(this, kind == 1 ? 14 : 13).run();
    }
}
