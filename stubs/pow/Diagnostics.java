// Stand-in for the Akamai challenge SDK's log (outside code, not served), as app.runner.BackgroundTask
// (its proof-of-work kinds 12 to 14) writes to it: to the Android log, and the HTTP user agent its
// requests send.
package pow;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static String userAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
