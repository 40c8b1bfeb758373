// Stand-in (kept beside app.runner.BackgroundTask, whose steps it starts) for the Akamai challenge SDK's proof-of-work challenge (outside code, not served), as
// app.runner.BackgroundTask (kinds 13 and 14) fetches and solves it: its state (0 idle, 1 busy,
// 2 cancelled), its parameters, the solutions found and their timings. The parameters come from
// paramsUrl, which the app sets (empty: no fetch succeeds).
package pow;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

public class PowChallenge {
    public static final Locale LOCALE = Locale.US;

    public int state;
    public int mode;
    public String nonce;
    public long ttl;
    public long difficulty;
    public long timeout;
    public long paramN;
    public long stepTimeout;
    public String checksum;
    public long paramsTime;
    public String challengeHash;
    public String challengeString;
    public long challengeStartTime;
    public int challengeCount;
    public int iteration;
    public int retryCount;
    public ArrayList<String> solutions = new ArrayList<>();
    public ArrayList<Long> solveTimes = new ArrayList<>();
    public ArrayList<Integer> solveIterations = new ArrayList<>();
    public String paramsUrl = "";
    public String result;
    public int progress;
    public boolean complete;
    public final Timer timer = new Timer(true);

    public String getParamsUrl() {
        return paramsUrl;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public void onFetchCancelled() {
        setState(0);
    }

    public void onComputeCancelled() {
        setState(0);
    }

    public void clearParams() {
        mode = 0;
        nonce = null;
        ttl = 0L;
        difficulty = 0L;
        timeout = 0L;
        paramN = 0L;
        stepTimeout = 0L;
        checksum = null;
    }

    /** Runs the fetch (type's kind 0) after [delayMillis]. */
    public void schedule(int requestType, long delayMillis) {
        timer.schedule(new PhoneVerificationFragment(this, requestType, 0), delayMillis);
    }

    public void reportProgress(int count) {
        progress = count;
    }

    /** The answer: the challenge string, then each solution with its iterations and time. */
    public void buildResult() {
        StringBuilder builder = new StringBuilder(challengeString == null ? "" : challengeString);
        for (int i = 0; i < solutions.size(); i++) {
            builder.append(';').append(solutions.get(i)).append(',').append(solveIterations.get(i)).append(',').append(solveTimes.get(i));
        }
        result = builder.toString();
    }

    public void notifyComplete() {
        complete = true;
    }
}
