// Stand-in for the Insider SDK's internal logger (not served): it writes the SDK's log messages,
// with their details, to the Android log under the tag "Insider".
package com.pelteno.insider

import android.util.Log

/** The messages that the session payload job and worker log. */
enum class LogMessage {
    sessionPayloadServiceIsRunning,
    sessionPayloadServiceIsRunningButNotFoundStoredData,
    sessionPayloadServiceIsStopped,
    sessionPayloadWorkerNothingToSend,
    sessionPayloadWorkerScheduled,
    sessionPayloadWorkerSendingData,
    sessionPayloadWorkerStarted,
    sessionPayloadWorkerStopped,
    sessionStopRequest,
}

object InsiderLogger {
    /** [level] is an android.util.Log priority (4 is INFO). */
    @JvmStatic
    fun log(message: LogMessage, level: Int, vararg details: String?) {
        Log.println(level, "Insider", listOf(message.name, *details).joinToString(": "))
    }
}
