/*
 * Process-wide logger that writes to Android Log under a single tag. Each line joins the
 * timestamp, the lazily fetched version string and the message with pipes.
 */
package peltedor

import android.util.Log
import com.fentavio.peltedor.log.PeltedorLogLevel
import timing.TimestampUtil

object PeltedorLogger {

    var logLevel: PeltedorLogLevel = PeltedorLogLevel.OFF

    private const val LOG_TAG = "[Peltedor]"
    private val log by lazy { MobileAdsSignalData.getVersionString() }

    /** The three levels under the names the vertical feed logs by. */
    fun debug(logMessage: String) = logDebug(logMessage)

    fun warning(logMessage: String) = logWarning(logMessage)

    fun error(logMessage: String) = logError(logMessage)

    fun logDebug(logMessage: String) {
        // Each level method returns early when logLevel compares above its own level, so a message
        // is written only when logLevel is at or below that level in the enum's order. The default
        // level is OFF.
        if (logLevel > PeltedorLogLevel.DEBUG) return
        Log.d(LOG_TAG, "${TimestampUtil.logDate()}|$log|$logMessage")
    }

    fun logError(logMessage: String) {
        if (logLevel > PeltedorLogLevel.ERROR) return
        Log.e(LOG_TAG, "${TimestampUtil.logDate()}|$log|$logMessage")
    }

    fun logWarning(logMessage: String) {
        if (logLevel > PeltedorLogLevel.WARNING) return
        Log.w(LOG_TAG, "${TimestampUtil.logDate()}|$log|$logMessage")
    }

}
