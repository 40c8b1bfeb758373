package crash

import android.os.Bundle

/** Logs a crash reporter's event to analytics. */
interface CrashEventLogger {
    fun logEvent(bundle: Bundle)
}
