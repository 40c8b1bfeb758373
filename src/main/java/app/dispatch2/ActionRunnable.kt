/*
 * Runs one of many deferred actions, picked by kind, on a payload that each branch casts to the
 * single type it expects, so a kind paired with the wrong payload fails with ClassCastException
 * only when it runs. Kinds 0 through 28 each have their own branch, and any other value falls to
 * the last one. Most branches make one call on the payload. The player message, lifecycle, audio
 * session, preference and activity recreation branches keep their own ordering rules. Kind 0 hands
 * its payload to TaskRouter kind 3 through the event store, and kind 17 tries relaunchActivity
 * below SDK 28 before falling back to recreate.
 */
package app.dispatch2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import actions.PendingAction

import ads.StoryAdController
import ads.StorylyAdContainer

import analytics.AnalyticsCollector

import androidx.compose.foundation.lazy.layout.h1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.m0
import androidx.lifecycle.n_2
import androidx.lifecycle.x_2
import androidx.media3.ui.PlayerView
import androidx.work.CoroutineWorker

import audio.AudioSessionState

import audioutil.AudioManagers

import com.airbnb.lottie.e0_2
import com.geetest.captcha.b0_2
import com.geetest.captcha.views.GTC4WebView
import com.geetest.captcha.views.`GTC4WebView$c`
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.messaging.f0_2
import com.google.firebase.messaging.t_2

import deferred.CleanupTask

import mediautil.HandlerWrapper
import mediautil.Logger
import mediautil.StateRunnable

import playercore.NoisyAudioReceiver
import playercore.PlaybackException
import playercore.PlaybackLoop
import playercore.PlayerImpl
import playercore.PlayerMessage

import playerevents.PlayerEventTask

import recreate.ActivityRecreation
import recreate.RecreationCallbacks

import runners.PairTask

import screen.PendingRunnableHolder
import screen.ScreenTask

import sheets.ActionBottomSheet

import store.SqlEventStore

import streams.StreamHelper

import video.FrameScheduler
import video.VideoRenderer

import workstate.CancelledResult

import java.io.ByteArrayInputStream
import java.lang.reflect.Method
import java.util.ArrayDeque

class ActionRunnable(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Builds a kind 7 runnable that carries only the message; the loop argument is not stored, so
     * the message is handled on whatever thread runs this.
     */
    constructor(loop: PlaybackLoop, message: PlayerMessage) : this(message, 7)

    override fun run() {
        when (kind) {
            0 -> {
                // Wraps the same payload in a TaskRouter of kind 3 and runs it through the store's
                // runGuarded. TaskRouter.execute sends kind 3 to its last branch, which schedules
                // every transport context the store returns.
                val t: t_2 = payload as t_2
                (t.e as SqlEventStore).runGuarded(TaskRouter(t, 3))
                return
            }
            1 -> {
                val owner: m0 = payload as m0
                val registry: x_2 = owner.f
                // ON_PAUSE is passed on only when b is zero, and c records that it was. ON_STOP
                // below also needs c, so when b is nonzero and c was not already set, the stop
                // check does nothing.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(n_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(n_2.ON_STOP)
                    owner.d = true
                }
                return
            }
            2 -> {
                val worker: CoroutineWorker = payload as CoroutineWorker
                // Only a cancelled result is acted on; any other result leaves the worker
                // untouched.
                if (worker.d.a_3 is CancelledResult) {
                    worker.c.a(null)
                }
                return
            }
            3 -> {
                (payload as ActionBottomSheet).dismiss()
                return
            }
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered with that context, so this kind must run at most once per registration.
            4 -> {
                (payload as h1_2).also {
                    (it.b as Context).unregisterReceiver(it.c as NoisyAudioReceiver)
                }
                return
            }
            5 -> {
                val receiver: NoisyAudioReceiver = payload as NoisyAudioReceiver
                // The player is told to stop playing only while the manager still reports itself
                // registered, so a late run after unregistering changes nothing.
                if (receiver.manager.registered) {
                    receiver.listener.player.updatePlayWhenReady(3, false)
                }
                return
            }
            6 -> {
                val player: PlayerImpl = payload as PlayerImpl
                val session: AudioSessionState = player.audioSession
                val context: Context = player.context
                val sessionId: Int = AudioManagers.getAudioManager(context).generateAudioSessionId()
                session.sessionId = sessionId
                val update = StateRunnable(session, sessionId, 1)
                val wrapper: HandlerWrapper = session.callbackHandler as HandlerWrapper
                // The new id is always stored on the session, but the update is posted only while
                // the callback handler's looper thread is alive, because a handler whose looper
                // has ended does not run posted work.
                if (wrapper.handler.looper.thread.isAlive) {
                    wrapper.post(update)
                }
                return
            }
            7 -> {
                val message: PlayerMessage = payload as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        // markAsProcessed sits in finally, so the message counts as processed even
                        // when the target throws. A PlaybackException is logged and then rethrown
                        // unchecked.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
                return
            }
            8 -> {
                (payload as FrameScheduler).setActive(false)
                return
            }
            9 -> {
                (payload as VideoRenderer).onFrameReady()
                return
            }
            10 -> {
                (payload as PlayerView).invalidate()
                return
            }
            // When adView is null or load returns null, the fixed fallback 7000 is passed to
            // onAdReady instead.
            11 -> {
                (payload as StorylyAdContainer).also { it.onAdReady.invoke(it.adView?.load()?.toInt() ?: 7000) }
                return
            }
            12 -> {
                val view: View = payload as RelativeLayout
                view.visibility = 8
                return
            }
            13 -> {
                StoryAdController.refresh(payload as StoryAdController)
                return
            }
            14 -> {
                (payload as PendingAction).perform()
                return
            }
            15 -> {
                (payload as PendingRunnableHolder).also {
                    // The runnable is cleared only after it returns, so if it throws, the holder
                    // keeps it and a later run of this kind runs it again.
                    val pending: Runnable? = it.pendingRunnable
                    if (pending != null) {
                        pending.run()
                        it.pendingRunnable = null
                    }
                }
                return
            }
            16 -> {
                ScreenTask.process(payload as ScreenTask)
                return
            }
            17 -> {
                val activity: Activity = payload as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val handler: Handler = ActivityRecreation.mainHandler
                    val relaunchMethod: Method? = ActivityRecreation.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // From SDK 28, recreate is used directly. Below that, relaunchActivity is
                    // tried first, and recreate is the fallback whenever it returns false.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else if (!relaunchActivity(activity, handler, relaunchMethod, sdk)) {
                        activity.recreate()
                    }
                }
                return
            }
            18 -> {
                (payload as AnalyticsCollector).also {
                    // The event is sent before the listeners are released, so they still receive
                    // it.
                    it.sendEvent(it.currentEventTime(), 1028, PlayerEventTask(26))
                    it.listeners.release()
                }
                return
            }
            19 -> {
                StreamHelper.close(payload as ByteArrayInputStream)
                return
            }
            20 -> {
                (payload as e0_2).c()
                return
            }
            21 -> {
                b0_2.a.a(payload as b0_2.a)
                return
            }
            22 -> {
                `GTC4WebView$c`.a(payload as GTC4WebView)
                return
            }
            23 -> {
                com.geetest.captcha.views.a.a(payload as _c)
                return
            }
            24 -> {
                com.geetest.captcha.views.a.a_2.a(payload as `_a_2$a`)
                return
            }
            25 -> {
                com.geetest.captcha.x_2.a(payload as com.geetest.captcha.x_2)
                return
            }
            26 -> {
                val carouselLayoutManager: CarouselLayoutManager = payload as CarouselLayoutManager
                CarouselLayoutManager.d(carouselLayoutManager)
                return
            }
            27 -> {
                (payload as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
                return
            }
            28 -> {
                (payload as c1_2).also {
                    // Locking the deque keeps other holders of the same lock from changing it
                    // while it is joined. Each entry is followed by the separator, so entries "a"
                    // and "b" with "," are stored as "a,b,". commit writes synchronously, before
                    // the lock is released.
                    synchronized(it.e as ArrayDeque<*>) {
                        val editor: SharedPreferences.Editor = (it.b as SharedPreferences).edit()
                        val key: String = it.c as String
                        val builder = StringBuilder()
                        for (entry in it.e as ArrayDeque<*>) {
                            builder.append(entry as String)
                            builder.append(it.d as String)
                        }
                        editor.putString(key, builder.toString()).commit()
                    }
                }
                return
            }
            else -> {
                // Any kind outside 0 to 28 lands here. The waiting result is completed with null
                // after the warning.
                val pending: f0_2 = payload as f0_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pending.a.getAction() + " finishing.")
                pending.b.trySetResult(null)
                return
            }
        }
    }

    // Recreates the activity through its activity thread; false means a plain recreate is still needed.
    private fun relaunchActivity(activity: Activity, handler: Handler, relaunchMethod: Method?, sdk: Int): Boolean {
        val needsRelaunch = sdk == 26 || sdk == 27
        // On SDK 26 and 27 the reflected relaunch method is required. Other SDKs below 28 skip it
        // and end in a plain recreate, run while the callbacks are registered.
        if (needsRelaunch && relaunchMethod == null) {
            return false
        }
        if (ActivityRecreation.stopMethod == null && ActivityRecreation.legacyStopMethod == null) {
            return false
        }
        try {
            // The token and activity thread are read through reflected fields. If either is null,
            // the method gives up before any callbacks are registered.
            val token = ActivityRecreation.tokenField.get(activity) ?: return false
            val activityThread = ActivityRecreation.mainThreadField.get(activity) ?: return false
            val application: Application = activity.application
            val callbacks = RecreationCallbacks(activity)
            // The callbacks are registered and the PairTask is posted before the relaunch. The
            // CleanupTask is posted in finally, so it follows even when invoke throws.
            application.registerActivityLifecycleCallbacks(callbacks)
            handler.post(PairTask(4, callbacks, token))
            try {
                if (needsRelaunch) {
                    relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                } else {
                    activity.recreate()
                }
                return true
            } finally {
                handler.post(CleanupTask(5, application, callbacks))
            }
        } catch (e: Throwable) {
            return false
        }
    }
}
