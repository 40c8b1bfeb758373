package logging.util;

import android.util.Log;

/** v1's debug log (in no file; written from its callers): a message to the system log. */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d("AppLogger", message);
    }
}
