/*
 * Resubmits queued feedback forms whenever the device reports network connectivity. Creating the
 * service registers a connectivity receiver. When the receiver sees an active or connecting
 * network, it reads every entry from RetryQueueDB and resubmits each one through
 * PassiveFormService. Each result comes back through onSuccess or onFailure. Only successful forms
 * are removed from the queue.
 */
package com.lorrovia.sdk.ubform.net

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.db.RetryQueueDB
import com.lorrovia.sdk.ubform.utils.LoggingUtils

public class FeedbackSubmissionService : Service(), NetworkCallbackInterface {

    private val actionSubmit = "com.lorrovia.sdk.ubform.net.action.SUBMIT"

    private lateinit var statusReceiver: BroadcastReceiver

    /**
     * Builds an explicit intent for this class, so the caller's context, not this instance, starts
     * the service.
     */
    public fun startSubmissionService(context: Context) {
        context.startService(getIntent(context))
    }

    private fun getIntent(context: Context): Intent {
        val intent = Intent(context, FeedbackSubmissionService::class.java)
        intent.action = actionSubmit
        return intent
    }

    override fun onCreate() {
        super.onCreate()

        statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = conn.activeNetworkInfo
                // A null networkInfo means there is no active network, so it counts as offline; a
                // network that is still connecting already counts as online.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    handleSubmit()
                    LoggingUtils.logInfoInternal("online")
                } else {
                    LoggingUtils.logInfoInternal("offline")
                }
            }
        }
        // The receiver lives from onCreate to onDestroy, and onDestroy's unregister relies on this
        // lateinit field being set here.
        registerReceiver(statusReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(statusReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleSubmit() {
        val retryQueueDB = RetryQueueDB.getInstance(this)
        // An empty queue only logs a size of 0 before the service stops.
        val retryable = retryQueueDB.retryable

        LoggingUtils.logInfoInternal("Handle submit retryable size: ${retryable.size}")

        val http = LorroviaInternal.getInstance().formConfiguration
        val client = LorroviaInternal.getInstance().httpClient
        val builder = LorroviaInternal.getInstance().requestBuilder
        val service = PassiveFormService(client, builder, http)

        retryable.forEach { passiveForm ->
            LoggingUtils.logInfoInternal("Handle submit retrying ${passiveForm.id}")
            // Passing this as the callback routes each form's result to onSuccess or onFailure by
            // its id.
            service.submitPassiveForm(passiveForm, this)
        }

        // The stop request comes right after every submission has been dispatched.
        this.stopSelf()
    }

    private fun removeFromRetryQueue(passiveFormId: String) {
        val retryQueueDB = RetryQueueDB.getInstance(this)
        retryQueueDB.remove(passiveFormId)
        LoggingUtils.logInfoInternal("$passiveFormId Removed from retry queue")
    }

    override fun onSuccess(id: String) {
        // Deleting the entry by id keeps the form from being resent on the next connectivity
        // change.
        removeFromRetryQueue(id)
    }

    override fun onFailure(id: String) {
        // A failed form stays in the queue, so it is retried the next time the receiver reports
        // online.
        LoggingUtils.logErrorInternal("Failure in the submit service")
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
