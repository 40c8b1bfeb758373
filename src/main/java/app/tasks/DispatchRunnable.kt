/*
 * Runs one of thirteen unrelated jobs on a thread, chosen by the fixed kind number. The jobs cover
 * scheduling a report with a backoff delay, camera flash and facing updates, Volley response
 * delivery, WorkManager callbacks and proxy toggling, task and coroutine bridging, a tooltip, and
 * placing banner pins. Each job reads its inputs from three untyped slots, first, second and
 * third, and casts them to the types that branch expects. The last branch builds further instances
 * of this class with kind 11 and posts them, so one run can schedule later ones.
 */
package app.tasks

import app.checkout.remote.m_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.android.volley.Response as h1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.PackageManagerHelper
import app.tasks.d_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import com.otaliastudios.cameraview.controls.Facing
import dr0.f_2
import er0.o_2
import er0.r_2
import fc.i
import fc.j_2
import fc.k_2
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import androidx.room.RoomDatabase as a0_2
import app.converters.ResponseMapper as l_2
import app.deeplink.ShowSuperAppMenuTooltip as f0_2
import app.deeplink.SuperAppMarker as h0_2
import holder.BannerPinMoveAction
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import ui.util.setDebouncedClickListener
import qr0.h_2

class DispatchRunnable(
    val kind: Int
) : Runnable {
    /**
     * Untyped input slots whose meaning depends on kind; if a branch receives an object of the
     * wrong type, the cast fails with ClassCastException only when run() executes.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Stores the three arguments in the slots of the same name.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
    }
    /**
     * Rotates the arguments: the first argument goes to second, the second to third, and the third
     * to first. The Boolean only selects this overload. The banner branch uses it so that kind 11
     * finds the ImageView in second, the mapper in third and the pin model in first.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, unit: Boolean) : this(kind) {
        this.second = first
        this.third = second
        this.first = third
    }


    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (first as d_2).b(
                    second as vl.a,
                    third as TaskCompletionSource<vl.a>
                )
                ((first as d_2).i.c as AtomicInteger).set(0)
                // The backoff grows as b raised to a(), scaled by 60000 / a, and is capped at
                // 3.6E06 ms, which is one hour. For example, b = 2, a() = 3 and a = 60 give 8 ×
                // 1000 = 8000 ms.
                val delayTime = Math.min(
                    3.6E06,
                    Math.pow((first as d_2).b.toDouble(), (first as d_2).a().toDouble()) * (60000.0 / (first as d_2).a)
                )
                // Milliseconds are converted to seconds for the log text only; 8000 ms prints as
                // "8.00".
                val delaySeconds = delayTime / 1000.0
                val message = "Delay for: " + String.format(Locale.US, "%.2f", delaySeconds) + " s for report: " + (second as vl.a).b

                // The message is built even when debug logging for the tag is off; only the call
                // to Log.d is skipped.
                if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)) {
                    android.util.Log.d("FirebaseCrashlytics", message, null)
                }
                try {
                    // Blocks this thread for the whole computed delay after the report is handed
                    // to b and the counter is reset, so whatever runs this Runnable next on the
                    // same thread waits too.
                    Thread.sleep(delayTime.toLong())
                } catch (e: InterruptedException) {
                }
            }

            1 -> {
                // Applies the flash value in second to the builder Z; the returned flag decides
                // whether the non-preview path sends a repeating request.
                val canStartRecording = (first as o_2).V(
                    (first as o_2).Z,
                    second as f_2
                )
                // In PREVIEW state, m is first set to OFF and one capture is sent with that
                // setting. After that, m takes the value in third, the request is rebuilt and Y()
                // runs. The order matters because the single capture must go out before the new
                // mode is applied.
                if ((first as o_2).d.e == mr0.b_2.PREVIEW) {
                    (first as o_2).m = f_2.OFF
                    (first as o_2).V(
                        (first as o_2).Z,
                        second as f_2
                    )

                    try {
                        (first as o_2).Y.capture((first as o_2).Z.build(), null, null)
                    } catch (e: CameraAccessException) {
                        // The checked camera exception is converted by o_2.c0 and rethrown, so the
                        // steps after the capture are skipped.
                        throw o_2.c0(e)
                    }
                    (first as o_2).m = third as f_2
                    (first as o_2).V((first as o_2).Z, second as f_2)
                    (first as o_2).Y()
                } else if (canStartRecording) {
                    (first as o_2).Y()
                }
            }

            2 -> {
                // If c accepts the requested facing, y() applies it; otherwise F is set to the
                // value in third.
                if ((first as r_2).c(second as Facing)) {
                    (first as r_2).y()
                } else {
                    (first as r_2).F = third as Facing
                }
            }

            3 -> {
                // A request for which i() is true is closed with "canceled-at-delivery" and
                // returns early. The listener, the intermediate check and the trailing Runnable in
                // first are all skipped.
                if ((second as i).i()) {
                    (second as i).c("canceled-at-delivery")
                    return
                }
                val response = (third as h1_2<*>)
                // A null result is treated as failure, and the response's error goes to b.
                val result = response.result as k_2?
                if (result == null) {
                    (second as i).b(response.error)
                } else {
                    val listener: j_2?
                    synchronized((second as i).e) {
                        // The listener is read under the lock e, but it is invoked outside that
                        // lock so that the callback does not run while the lock is held.
                        listener = (second as i).f
                    }
                    listener?.a(result)
                }
                // Intermediate responses are tagged with a and leave the request open; all other
                // responses finish it with c("done").
                if ((third as h1_2<*>).intermediate) {
                    (second as i).a("intermediate-response")
                } else {
                    (second as i).c("done")
                }
                (first as Runnable?)?.run()
            }

            4 -> {
                // Reported as true when the future's result cannot be read
                var n0 = true
                try {
                    // Blocks until the future completes. An interrupt or a failed future leaves n0
                    // at true.
                    n0 = (first as ListenableFuture<*>).get() as Boolean
                } catch (_: java.lang.InterruptedException) {
                } catch (_: ExecutionException) {
                }
                (second as ka.f_2).d(third as WorkGenerationalId, n0)
            }

            5 -> {
                var result: Any? = null
                try {
                    // Any exception from the callable leaves result as null. The consumer is still
                    // posted to the Handler with that null.
                    result = (second as Callable<*>).call()
                } catch (_: Exception) {
                }
                (first as Handler).post(
                    tk.c_2(
                        17,
                        third as Consumer<*>,
                        result
                    )
                )
            }

            6 -> {
                val pendingResult = first as BroadcastReceiver.PendingResult
                val context = third as Context
                val intent = second as Intent
                // finish() is in finally, so the broadcast's pending result is released even if
                // Class.forName or a component toggle throws.
                try {
                    // Each missing extra counts as false, which disables the matching proxy
                    // component.
                    val keyBatteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val keyBatteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val keyStorageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val keyNetworkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)

                    val logMessage = "Updating proxies: " +
                            "(" +
                            "BatteryNotLowProxy (" + keyBatteryNotLowProxyEnabled + "), " +
                            "BatteryChargingProxy (" + keyBatteryChargingProxyEnabled + "), " +
                            "StorageNotLowProxy (" + keyStorageNotLowProxyEnabled + "), " +
                            "NetworkStateProxy (" + keyNetworkStateProxyEnabled + "), " +
                            ""
                    androidx.work.o_2.d().a(Logger.tagWithPrefix("ConstrntProxyUpdtRecvr"), logMessage)

                    PackageManagerHelper.setComponentEnabled(
                        context,
                        Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$BatteryNotLowProxy"),
                        keyBatteryNotLowProxyEnabled
                    )
                    PackageManagerHelper.setComponentEnabled(
                        context,
                        Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$BatteryChargingProxy"),
                        keyBatteryChargingProxyEnabled
                    )
                    PackageManagerHelper.setComponentEnabled(
                        context,
                        Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$StorageNotLowProxy"),
                        keyStorageNotLowProxyEnabled
                    )
                    PackageManagerHelper.setComponentEnabled(
                        context,
                        Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$NetworkStateProxy"),
                        keyNetworkStateProxyEnabled
                    )
                } finally {
                    pendingResult.finish()
                }
            }

            7 -> {
                try {
                    // Logs under the action's name in upper case, using the default locale.
                    mr0.f_2.h.b(1, (second as mr0.a).a.uppercase(Locale.getDefault()), "- Executing.")
                    @Suppress("UNCHECKED_CAST")
                    val tTaskTriggered = (second as mr0.a).c.call() as Task<Any?>
                    val taskExecutor = third as h_2
                    val onCompleteListener = m_2(this)
                    // An already complete task has its listener run through i0.i. The listener
                    // runs immediately when the current thread is the executor's thread b;
                    // otherwise it is posted to handler c.
                    if (tTaskTriggered.isComplete) {
                        val runnable = i0.i(18, onCompleteListener, tTaskTriggered)
                        val currentThread = Thread.currentThread()
                        if (currentThread == taskExecutor.b) {
                            runnable.run()
                        } else {
                            taskExecutor.c.post(runnable)
                        }
                    } else {
                        // A pending task gets the listener attached on executor d, so completion
                        // is handled there.
                        tTaskTriggered.addOnCompleteListener(taskExecutor.d, onCompleteListener)
                    }
                } catch (exception: Exception) {
                    // Any exception from starting the task is logged. It is reported through r_2.b
                    // only when the action's d flag is set. The action's completion source then
                    // fails, and the action is passed to mr0.f_2.a under f_2's d lock.
                    mr0.f_2.h.b(1, (second as mr0.a).a.uppercase(Locale.getDefault()), "- Finished with ERROR.", exception)
                    if ((second as mr0.a).d) {
                        r_2.b((first as mr0.f_2).a.b as r_2, exception, false)
                    }
                    (second as mr0.a).b.trySetException(exception)
                    synchronized((first as mr0.f_2).d) {
                        mr0.f_2.a(first as mr0.f_2, second as mr0.a)
                    }
                }
            }

            8 -> {
                val spanScope = second as CancellableContinuation<Any?>
                try {
                    // runBlocking runs on this thread with the continuation's context minus its
                    // dispatcher. Without minusKey, the block would be dispatched back to the
                    // caller's dispatcher.
                    runBlocking(
                        spanScope.context.minusKey(ContinuationInterceptor),
                        fz.a(
                            third as a0_2,
                            spanScope,
                            first as suspend CoroutineScope.() -> Any?,
                            null,
                            15
                        )
                    )
                } catch (throwable: Throwable) {
                    // Any throwable, including failures in the block, cancels the waiting
                    // continuation instead of escaping run().
                    spanScope.cancel(throwable)
                }
            }

            9 -> {
                // The tooltip anchors to the list child at superAppIndex, counted among the views
                // currently attached to the RecyclerView.
                val childAt = (second as LcwRecyclerView).getChildAt((third as h0_2 as f0_2).superAppIndex)
                val tooltipConfig = cq0.b_2.b
                vp0.k_2.a(
                    parentView = childAt,
                    context = first as MainActivity,
                    text = (third as h0_2 as f0_2).tooltipText,
                    arrowPosition = vp0.d_2.TOP,
                    horizontalMargins = vp0.e_2(
                        startMarginRes = R.dimen.dp_60,
                        bottomMarginRes = R.dimen.dp_10,
                        endMarginRes = R.dimen.dp_60
                    ),
                    marginTopRes = R.dimen.dp_1,
                    listener = pq0.j_2(first as MainActivity, 0)
                )
            }

            10 -> {
                (second as ka.o_2).h.h(third as ka.j_2, first as WorkerParameters.RuntimeExtras)
            }

            11 -> {
                val pinImageView = second as ImageView
                // Repeated taps within 600 ms are ignored. The click action gets the pin view, the
                // mapper and the pin model.
                setDebouncedClickListener(
                    pinImageView,
                    600L,
                    BannerPinMoveAction(pinImageView, third as l_2, first as BannerItemPinUiModel)
                )
            }

            else -> {
                // Adds one pin ImageView to the banner for each point, positioned by percentage of
                // the banner's current size.
                var i = 0
                val points = (second as ItemUiModel).points
                val bannerImage = third as ConstraintLayout
                val pin = first as l_2
                val size: Int = points.size
                while (i < size) {
                    val point = points[i]
                    i++
                    val pinItem = point as BannerItemPinUiModel
                    // pinSize is half of what iw0.a.g returns for 40 with this context, and it
                    // offsets the image so the point falls on the pin.
                    val pinSize = iw0.a.g(
                        40,
                        bannerImage.context
                    ) / 2
                    val pinImageView = ImageView(bannerImage.context)
                    pinImageView.setImageResource(R.drawable.ic_showcase_banner_pin)
                    // x and y are percentages of the banner's width and height. For a 1000×500
                    // banner with x = 25, y = 40 and pinSize = 30, finalX is 250, translationX is
                    // 220 and translationY is 200 − 30 = 170. A banner that has not been laid out
                    // yet has zero size, so every pin lands at (−30, −30).
                    val finalX = (bannerImage.width * pinItem.x) / 100f
                    val finalY = (bannerImage.height * pinItem.y) / 100f - pinSize
                    pinImageView.translationX = finalX - pinSize
                    pinImageView.translationY = finalY
                    bannerImage.addView(pinImageView)
                    pinImageView.bringToFront()
                    // The click handler for each pin is attached 500 ms later on the main thread,
                    // through a kind-11 instance built with the rotating constructor.
                    Handler(Looper.getMainLooper())
                        .postDelayed(DispatchRunnable(pinImageView, pin, pinItem, 11, false),
                            500L)
                }
            }
        }
    }
}
