/*
 * A started service that passes each non-null start intent, together with itself, to a
 * StepUpWinRunnable on a new thread.
 */
package com.belrator.android.ui.profile.stepupwin

import android.app.Service
import android.content.Intent
import android.os.IBinder
import base.BaseViewModel2
import dagger.hilt.android.AndroidEntryPoint
import steps.StepUpWinRunnable

@AndroidEntryPoint
class StepUpWinBackgroundService : Service() {
    val serviceClass = BaseViewModel2::class.java

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        const val defaultFlags = 0
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) return super.onStartCommand(intent, flags, startId)
        val thread = Thread(StepUpWinRunnable(intent, this))
        // This is Kotlin's run scope function with the thread as receiver, so start() launches the
        // thread instead of running the runnable on the calling thread.
        thread.run {
            start()
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
