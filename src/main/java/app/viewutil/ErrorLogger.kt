package app.viewutil

import android.util.Log

/** Logs a failure that its caller goes on after (app.navigation4.SwitchFunction, case 18). */
object ErrorLogger {
    fun log(error: Throwable) {
        Log.w("ErrorLogger", error)
    }
}
