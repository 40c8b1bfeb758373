// Stand-in for Compose's internal error log (app.callbacks.DispatchLambda kind 10 reports a drag that
// starts with a pending scroll).
package diagnostics

import android.util.Log

object Logger {
    fun reportError(message: String) {
        Log.e("Compose", message)
    }
}
