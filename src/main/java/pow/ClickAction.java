// Stand-in (kept beside app.runner.BackgroundTask, whose steps it starts) for the Akamai challenge SDK's verification of a solved challenge (outside code, not
// served), as app.runner.BackgroundTask (kind 12) posts it: the response and context it sends, its
// state (3 while verifying), the token it gets and when that expires, and its listener.
package pow;

import app.runner.BackgroundTask;
import java.util.Timer;
import java.util.TimerTask;

public class ClickAction {
    public static ClickAction instance;

    public String powResponse;
    public String context;
    public int state;
    public Object listener = new Object();
    public String payload;
    public String token;
    public long tokenExpiry;
    public long ttl;

    public synchronized void setState(int state) {
        this.state = state;
    }

    /** Runs the verification again after [delayMillis]. */
    public void schedule(int kind, long delayMillis) {
        final ClickAction action = this;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                new BackgroundTask(action, 12).run();
            }
        }, delayMillis);
    }
}
