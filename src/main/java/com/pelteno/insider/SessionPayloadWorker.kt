/*
 * Sends the most recently stored session payload in the background once a network connection is
 * available. The companion's a(context) enqueues one shared request under a unique name with KEEP,
 * and that request waits at least 12 seconds before running. When it runs, the worker reads the
 * payload string from the INSIDER preferences, deletes it and passes it as JSON to SessionSender.
 * Every return reports success, so WorkManager is never asked to retry.
 */
package com.pelteno.insider

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class SessionPayloadWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        InsiderLogger.log(LogMessage.sessionPayloadWorkerStarted, 4)
        val preferences: SharedPreferences = SharedPreferencesHelper.getPreferences(applicationContext, PrefsName.INSIDER.value)
        val storedDataKey = PrefsKey.STORED_LATEST_SESSION_DATA.value
        val storedPayload = preferences.getString(storedDataKey, null)
        // With nothing stored and the SDK frozen, the worker stops here. If the frozen check
        // throws, the exception is reported and the worker goes on to the nothing-to-send path
        // below.
        if (storedPayload == null || storedPayload.isEmpty()) {
            try {
                if (Insider.Instance.isSdkFrozen) {
                    InsiderLogger.log(LogMessage.sessionPayloadWorkerStopped, 4, "SDK is disabled and no stored data")
                    return Result.success()
                }
            } catch (e: Exception) {
                Insider.Instance.putException(e)
            }
        }
        // the stored payload is sent at most once
        preferences.edit().remove(storedDataKey).commit()
        (storedPayload?.let {
            // An empty string or text that is not valid JSON yields null. The key is already
            // removed, so such a payload is dropped rather than kept for a later run.
            try { if (it.isEmpty()) null else JSONObject(it) } catch (e: Exception) { Insider.Instance.putException(e); null }
        }.also {
            // A stored "{}" parses to an object with length 0 and also counts as nothing to send.
            if (it == null || it.length() == 0) {
                InsiderLogger.log(LogMessage.sessionPayloadWorkerNothingToSend, 4)
                InsiderLogger.log(LogMessage.sessionPayloadWorkerStopped, 4)
            } else {
                InsiderLogger.log(LogMessage.sessionPayloadWorkerSendingData, 4)
                InsiderLogger.log(LogMessage.sessionStopRequest, 4, storedPayload)
                SessionSender(applicationContext).send(it, null)
                InsiderLogger.log(LogMessage.sessionPayloadWorkerStopped, 4)
            }
        })
        return Result.success()
    }

    companion object {
        /**
         * The work waits until the device reports a connected network of any type.
         */
        private val a = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /**
         * A single request is built once and reused for every scheduling call.
         */
        private val b = OneTimeWorkRequestBuilder<SessionPayloadWorker>()
            .setConstraints(a)
            .setInitialDelay(12, TimeUnit.SECONDS).build()

        @JvmStatic
        fun a() { /* no-op */ }

        @JvmStatic
        fun a(context: Context) {
            // KEEP leaves an unfinished work of this name in place, so repeated calls lead to one
            // run. That run reads the preference when it starts, so data stored after scheduling
            // is still picked up.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("__session_payload_worker", ExistingWorkPolicy.KEEP, Collections.singletonList(b))
            InsiderLogger.log(LogMessage.sessionPayloadWorkerScheduled, 4)
        }
    }
}
