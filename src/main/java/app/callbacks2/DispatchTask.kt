/*
 * Packs one of many small deferred actions into a Runnable: an integer opcode picks the action,
 * and two untyped slots hold the object it acts on and its argument. run() casts both slots to the
 * types that opcode's branch expects, does that one action and returns. A task built with a
 * mismatched pair fails with ClassCastException only when it runs, not when it is built. The
 * branches cover camera list refreshes, media timelines, preview surfaces, view visibility and
 * text updates, checkout return screens, feed callbacks, non-fatal error logging and network type
 * detection.
 */
package app.callbacks2

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.media.ImageWriter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.PreviewView
import androidx.media3.common.util.HandlerWrapper
import app.checkout.returns.RefundOptionClick
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel as RefundPlanItem
import app.checkout.returns.ReturnOptionFragment
import app.checkout.returns.ShowStoreAddress
import app.peltedor.ui2.BoundMethods
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.uicomponent.edittext.LcwCounterEditText
import com.lcw.widget.LcwTextView
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.media3.common.util.BackgroundThreadStateHandler
import cq.c
import cq.f
import w6.a_3
import xi.d_2

/**
 * Holds an opcode that selects what run() does, a receiver the action works on and a payload
 * passed to it. Both slots are typed Any? so one class can carry every action, and the caller must
 * pair them with the types the chosen branch casts to.
 */
class DispatchTask(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Shortcut for the non-fatal logging action: fixes the opcode to 25, with the logger as
     * receiver and the exception as payload.
     */
    constructor(logger: vl.o_2, exception: Throwable) : this(25, logger, exception)

    override fun run() {
        // Any opcode outside 0 to 28 falls to the last branch, which treats the task as a network
        // type check; every branch returns right after its work.
        when (opcode) {
            0 -> {
                val callback = receiver as h1.r0_2
                val completer = payload as u4.h_2
                try {
                    // Builds one config per camera id, each wrapping a single-id list and null, so
                    // three ids give three configs in the same order.
                    val cameras = (callback.f as t.q_2).c()
                    val cameraConfigs =
                        ArrayList<z.o_2>(cameras.size)
                    for (baseCameraId in cameras.indices) {
                        val cameraIdList = arrayListOf(
                            cameras[baseCameraId]!!
                        )
                        val cameraConfig =
                            z.o_2(
                                cameraIdList,
                                null
                            )
                        cameraConfigs.add(cameraConfig)
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: ${cameraConfigs.joinToString()}"
                    )
                    // The callback is told before the completer resolves, with the list on success
                    // or the wrapped error on failure, never both.
                    callback.m(cameraConfigs, null)
                    completer.a(cameraConfigs)
                } catch (e: t.a) {
                    Log.e(
                        "Camera2PresenceSrc",
                        "[FetchData] Failed to get camera list for refresh.",
                        e
                    )
                    // Only t.a is caught here; the same wrapped error object goes to both the
                    // callback and the completer.
                    val q = z.q_2(e)
                    callback.m(null, q)
                    completer.b(q)
                }
                return
            }
            1 -> {
                (receiver as s.e1_2).c(payload as u4.h_2)
                return
            }
            2 -> {
                (receiver as s.w1_2).a(payload as u4.h_2, 0)
                return
            }
            3 -> {
                val closeable = receiver as db.i
                val viewport = payload as o0.q_2
                // Order matters here: b() runs on the closeable first, then the shared flag is
                // cleared, then the writer is closed if one was stored.
                closeable.b()
                (viewport.c as AtomicBoolean).set(false)
                val imageWriter = viewport.b as ImageWriter?
                if (imageWriter != null) {
                    imageWriter.close()
                }
                return
            }
            4 -> {
                val dataSource = receiver as sd.x_2
                val newTimeline = payload as fe.s_2
                // When q is set, the incoming timeline is not kept; a placeholder built from the
                // constant takes its place.
                dataSource.x = if (dataSource.q == null) {
                    newTimeline
                } else {
                    fe.n_2(-9223372036854775807L)
                }
                dataSource.y = newTimeline.f()
                // z is true only when E is false and the timeline's f() returns that same
                // constant; A then becomes 7, otherwise 1, and g.q receives d(), z and y together.
                dataSource.z = !dataSource.E && newTimeline.f() == -9223372036854775807L
                dataSource.A = if (dataSource.z) 7 else 1
                dataSource.g.q(newTimeline.d(), dataSource.z, dataSource.y)
                // y() runs only while u is false.
                if (!dataSource.u) {
                    dataSource.y()
                }
                return
            }
            5 -> {
                val peltedorVerticalFeedView = receiver as STRVerticalFeedView
                @Suppress("UNCHECKED_CAST")
                val products = payload as List<Nothing>
                peltedorVerticalFeedView.peltedorVerticalFeedProductListener?.verticalFeedHydration(
                    peltedorVerticalFeedView,
                    products
                )
                return
            }
            6 -> {
                val peltedorVerticalFeedView = receiver as STRVerticalFeedView
                val errorMessage = payload as String
                peltedorVerticalFeedView.peltedorVerticalFeedListener?.verticalFeedLoadFailed(
                    peltedorVerticalFeedView,
                    errorMessage
                )
                return
            }
            7 -> {
                // The Facebook SDK's suggested events: a click whose event was predicted before is
                // reported again with the button's text (ViewOnClickListener's private lambda of
                // queryHistoryAndProcess).
                val predictedEvent = receiver as String
                val buttonText = payload as String
                BoundMethods.call(null, ViewOnClickListener.Companion::class.java, "queryHistoryAndProcess\$lambda-0", "(Ljava/lang/String;Ljava/lang/String;)V", arrayOf(predictedEvent, buttonText))
                return
            }
            8 -> {
                val existingStore = receiver as ReturnOptionFragment
                val refundPlan = payload as RefundPlanItem
                // All bank accounts are resubmitted as deselected copies before the refund method
                // click reaches the view model.
                existingStore.bankAccountAdapter.submitList(existingStore.viewModel.uiState.value.bankAccountList.map { item -> BankAccountListUiModel.copyDeselected(item) })
                existingStore.viewModel
                    .onAction(RefundOptionClick(refundPlan.refundPlanMethod))
                return
            }
            9 -> {
                val existingItem = receiver as ShowStoreAddress
                val fragment = payload as ReturnOptionFragment
                val storeOption = existingItem.selectStore
                // Nothing is selected when the item carries no store.
                if (storeOption != null) {
                    fragment.storeAdapter.selectStore(storeOption)
                }
                return
            }
            10 -> {
                val bitmap = receiver as ta.q_2
                val activity = payload as ua.j_2
                // Unless a_3 is a ua.a, the activity is handed the foreground info future;
                // otherwise cancel(true) is called on it.
                if (bitmap.a.a_3 !is ua.a) {
                    activity.k(bitmap.d.foregroundInfoAsync)
                } else {
                    activity.cancel(true)
                }
                return
            }
            11 -> {
                val existingItem = receiver as tg.b_2
                val adapter = payload as View
                // The field is set before the view becomes visible.
                existingItem.b = 1
                adapter.visibility = View.VISIBLE
                return
            }
            12 -> {
                val existingItem = receiver as tg.j_2
                val adapter = payload as View
                adapter.visibility = View.VISIBLE
                return
            }
            13 -> {
                val existingItem = receiver as tg.l_2
                val adapter = payload as View
                adapter.visibility = View.VISIBLE
                return
            }
            14 -> {
                val existingItem = receiver as tg.b0_2
                // The payload may be null; it is passed through unchanged to the static u.
                val adapter = payload as Int?
                tg.b0_2.u(existingItem, adapter)
                return
            }
            15 -> {
                val existingItem = receiver as tg.d0_2
                val adapter = payload as View
                adapter.visibility = View.VISIBLE
                return
            }
            16 -> {
                val existingItem = receiver as CancellableContinuation<Any?>
                val adapter = payload as CoroutineDispatcher
                // Resumes the caller with Unit without dispatching again: it already runs on adapter.
                @OptIn(ExperimentalCoroutinesApi::class) with(existingItem) { adapter.resumeUndispatched(Unit) }
                return
            }
            17 -> {
                val callbackZ = receiver as b0.c_2?
                val callback = payload as h1.r0_2
                val deactivatedUseCases = HashSet<Any?>()
                if (callbackZ != null) {
                    deactivatedUseCases.addAll(callbackZ.a)
                }
                callback.g as l0.a
                return
            }
            18 -> {
                val applicationContext = receiver as Context
                val lock = payload as w6.e_2
                // The AudioManager, which may be null, is stored in the static field before
                // lock.c() runs.
                u6.b_2.a_3 = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                lock.c()
                return
            }
            19 -> {
                val existingItem = receiver as ug.c_2
                val adapter = payload as View
                // As in branch 11, the item's field is set to 1 before the view is shown.
                existingItem.d = 1
                adapter.visibility = View.VISIBLE
                return
            }
            20 -> {
                val existingItem = receiver as LcwCounterEditText
                val adapter = payload as String
                (existingItem.binding.secondView as LcwTextView).setText(adapter)
                return
            }
            21 -> {
                val callback = receiver as mr0.c_2
                val surface = payload as SurfaceRequest
                (callback.b as PreviewView)
                    .surfaceProvider
                    .onSurfaceRequested(surface)
                return
            }
            22 -> {
                val callback = receiver as v0.n_2
                val surface = payload as SurfaceRequest
                // h and g are cleared only when the stored request is this exact surface, compared
                // by reference; l is run and cleared whenever it is present, whatever the surface.
                callback.h?.takeIf { it === surface }
                    ?.also {
                        callback.h = null
                        callback.g = null
                    }
                callback.l?.let {
                    it.a()
                    callback.l = null
                }
                return
            }
            23 -> {
                val storyLayerView = receiver as vg.o_2
                val layerLoader = payload as bg.c_2
                storyLayerView.addView(layerLoader)
                // Fit a 16:9 safe frame inside the measured bounds
                var safeFrameWidth: Float = storyLayerView.measuredWidth.toFloat()
                var safeFrameHeight: Float = storyLayerView.measuredHeight.toFloat()
                // Example: a 1080 by 2400 view gives a ratio of 2.22, at least 1.78, so the frame
                // keeps width 1080 and its height becomes 1920. A 1080 by 1600 view gives 1.48, so
                // the width becomes 900 and the height stays 1600.
                if (storyLayerView.measuredHeight.toFloat() / storyLayerView.measuredWidth >= 1.7777778f) {
                    safeFrameHeight = storyLayerView.measuredWidth * 1.7777778f
                } else {
                    safeFrameWidth = storyLayerView.measuredHeight / 1.7777778f
                }
                // The safe frame is passed with a zero offset.
                layerLoader.`setSafeFrame$peltedor_release`(
                    bg.y_2(
                        Pair(safeFrameWidth, safeFrameHeight),
                        Pair(0f, 0f)
                    )
                )
                // o() runs only when y is false and j is set.
                if (!storyLayerView.y && storyLayerView.j != null) {
                    layerLoader.o()
                }
                if (storyLayerView.d?.g == StoryGroupType.Ad) {
                    var i = 0
                    while (i < storyLayerView.childCount) {
                        val child = storyLayerView.getChildAt(i)
                        i++
                        if (child == null) {
                            throw IndexOutOfBoundsException()
                        }
                    }
                }
                return
            }
            24 -> {
                val controller = receiver as vl.k_2
                val fid = payload as String
                // Passes the id with false as the second argument.
                controller.c(fid, false)
                return
            }
            25 -> {
                val logger = receiver as vl.o_2
                val exception = payload as Throwable

                // No extra metadata is attached: the event carries an empty map.
                val map = Collections.EMPTY_MAP
                val core = logger.g
                val thread = Thread.currentThread()

                val timeMillis = System.currentTimeMillis()
                val currentSession = core.n
                // The event is written only when there is no current session object or its e flag
                // is false.
                if (currentSession == null || !currentSession.e.get()) {
                    // Converts to whole seconds, so 12,345 ms becomes 12.
                    val timestamp = timeMillis / 1000
                    val openSessionId = core.e()
                    // Without an open session id, the exception is only warned about and then
                    // dropped.
                    if (openSessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val eventMetadata = xl.c_2(openSessionId, timestamp, map)
                        val controller = core.m
                        val sessionInfo = "Persisting non-fatal event for session $openSessionId"
                        // Priority 2 is Log.VERBOSE, so this message appears only when verbose
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", sessionInfo, null)
                        }
                        // Handed to the controller with the type "error", the current thread and
                        // the metadata; the last argument is false.
                        controller.j(exception, thread, "error", eventMetadata, false)
                    }
                }
                return
            }
            26 -> {
                val callbackZ = receiver as w2.c_2
                val surface = payload as LongSparseArray<*>
                // Delegates entirely to pr.a.c with both objects.
                pr.a.c(callbackZ, surface)
                return
            }
            27 -> {
                val callback = receiver as BackgroundThreadStateHandler<Any>
                // The payload computes the new state from the current f; f is replaced before the
                // task that carries the new value is built.
                val updated = (payload as b7.q_2).apply_2(callback.f)
                callback.f = updated
                val task = w6.b_2(
                    callback,
                    updated,
                    0
                )
                val handler = callback.c as HandlerWrapper
                // The task is posted only while the handler's looper thread is alive; otherwise f
                // still holds the update, but nothing is posted.
                if (handler.a_3.looper.thread.isAlive) {
                    handler.post(task)
                }
                return
            }
            28 -> {
                val receiverP = receiver as w6.p_2
                val context = payload as Context
                val intentFilter = IntentFilter()
                // Listens for the connectivity change broadcast with a d_2 built from the observer
                // and 10; the last branch of run() reads a d_2's b field back as a w6.p_2.
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(d_2(receiverP, 10), intentFilter)
                return
            }
            else -> {
                val networkChangeReceiver = receiver as d_2
                val applicationContext = payload as Context
                val observer = networkChangeReceiver.b as w6.p_2
                val connectivityManager =
                    applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Maps the active connection to a network type constant
                val networkType = kotlin.run detect@{
                    if (connectivityManager == null) {
                        return@detect 0
                    }
                    val activeNetworkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@detect 1
                    }
                    when (activeNetworkInfo.type) {
                        1 -> 2
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On API 31 and above, a result of 5 is not reported here. A telephony callback
                // for the observer is registered and at once unregistered, and only a
                // RuntimeException on that path reports 5 directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager =
                            applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val telephonyCallback = hd.m_2(observer, 1)
                        telephonyManager.registerTelephonyCallback(observer.c as Executor, telephonyCallback)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        observer.m(5)
                    }
                } else {
                    observer.m(networkType)
                }
                return
            }
        }
    }
}
