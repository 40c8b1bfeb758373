/*
 * Adapts one payload to many callback interfaces, so a single object can serve as a listener
 * event, image listener, task listener, continuation, object constructor, canvas operation,
 * accessibility command and more. Each callback casts payload to the type it needs. Where several
 * behaviours share a callback, kind chooses among them, and every unlisted kind goes to the last
 * branch. The event store callbacks run their queries inside a transaction that is marked
 * successful only at the end. The capture failure path keeps the pending capture's id, so a stale
 * failure cannot touch a newer capture.
 */
package app.dispatch2

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand as AccessibilityCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments

import analytics.EventTime
import analytics.PlaybackStatsCollector

import androidx.compose.foundation.lazy.layout.u_2
import androidx.fragment.app.FragmentResultListener

import builders.ReportBuilder

import camera.CameraRegistry
import camera.ImageAvailableListener
import camera.ImageSource

import capture.ImageHandler

import cart.AddToCartResultEvent
import cart.ShoppingCartItemOptionDialog

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.d0_2
import com.google.firebase.messaging.t_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.huawei.location.gwi.CarGwiFileManager
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.e_2

import androidx.media3.common.text.CueGroup

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import image.ImageFrame

import app.peltedor.ui2.BoundMethods

import mapitems.MapMarkerItem
import maps.MarkerMapController

import androidx.media3.common.util.ListenerSet

import metrics.DropReason
import metrics.MetricsReport

import androidx.media3.common.MediaMetadata
import playback.PlaybackError
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks

import playercore.FrameCounters
import playercore.PlaybackSnapshot

import request.CaptureRequest
import request.CaptureTracker
import request.PendingCapture
import request.RequestTask

import spinner.DismissListener

import store.SqlEventStore

import sync.GuardedTask

import transport.TransportContext

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledFuture

class TaskRouter(@JvmField val payload: Any?, @JvmField val kind: Int) : GuardedTask, Resolver<Any?>, ListenerSet.Event<Any>, ImageAvailableListener, OnSuccessListener<Any?>, HuaweiMap.OnInfoWindowClickListener, FragmentResultListener, Continuation<Any?, Any?>, e_2, DismissListener, OnCompleteListener<Any?>, ObjectConstructor<Any?>, CanvasCompat.CanvasOperation, AccessibilityCommand {

    /**
     * The event time is accepted but not kept; only payload and kind are stored.
     */
    constructor(eventTime: EventTime, payload: Any?, kind: Int) : this(payload, kind)

    /**
     * Kinds 6 to 10 forward the payload to a Player.Listener, and kind 14 stores an error on a
     * stats collector. Every other kind is taken as frame counts to add: droppedTotal 10 and
     * renderedTotal 500 with counts 3 and 57 become 13 and 557.
     */
    override fun invoke(target: Any): Unit = when (kind) {
        6 -> (payload as MediaMetadata).let { (target as Player.Listener).onMediaMetadataChanged(it) }
        7 -> (payload as Tracks).let { (target as Player.Listener).onTracksChanged(it) }
        8 -> (payload as CueGroup).let { (target as Player.Listener).onCues(it) }
        9 -> (payload as PlaybackSnapshot).let { (target as Player.Listener).onMediaMetadataChanged(it.state.mediaInfo) }
        10 -> (payload as PlaybackParameters).let { (target as Player.Listener).onPlaybackParametersChanged(it) }
        14 -> (payload as PlaybackError).let { (target as PlaybackStatsCollector).pendingError = it }
        else -> (payload as FrameCounters).let {
            val collector: PlaybackStatsCollector = target as PlaybackStatsCollector
            collector.droppedTotal += it.droppedCount
            collector.renderedTotal += it.renderedCount
        }
    }

    /**
     * Kind 23 builds through the given Constructor (Gson's no-args constructor); every other kind
     * treats payload as a Class and allocates it without a constructor (Gson's unsafe allocator).
     */
    override fun construct(): Any? = when (kind) {
        23 -> try {
            (payload as Constructor<*>).newInstance()
        } catch (e: InvocationTargetException) {
            // Only InvocationTargetException is wrapped, using its cause, so callers see the
            // constructor's own exception. Other reflection failures pass through unchanged.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(payload as Constructor<*>) + "' with no args", e.cause)
        }
        else -> UnsafeAllocator.INSTANCE.newInstance(payload as Class<*>)
    }

    override fun a(downLoadFileBean: DownLoadFileBean): Boolean =
        CarGwiFileManager.a(payload as CarGwiFileManager, downLoadFileBean)

    override fun attachCompleter(completer: Completer<Any?>): Any? {
        val registry: CameraRegistry = payload as CameraRegistry
        // The completer is stored under the registry lock so another thread holding that lock
        // never sees it half set. The returned string only labels the future.
        synchronized(registry.lock) {
            registry.deinitCompleter = completer
        }
        return "CameraRepository-deinit"
    }

    override fun onImageAvailable(source: ImageSource) {
        val handler: ImageHandler = payload as ImageHandler
        // A null image and an IllegalStateException from acquiring one both fail the pending
        // capture. Other exceptions propagate.
        try {
            val frame: ImageFrame? = source.acquireLatestImage()
            if (frame != null) {
                handler.onImage(frame)
                return
            }
            failLatestImage(handler, null)
        } catch (e: IllegalStateException) {
            failLatestImage(handler, e)
        }
    }

    // Fails the pending capture, using up one retry when any are left.
    private fun failLatestImage(handler: ImageHandler, cause: Throwable?) {
        val pending: PendingCapture? = handler.pendingCapture
        if (pending != null) {
            // The id is noted first and compared again below. If a different capture became
            // pending in the meantime, this failure is dropped.
            val id = pending.id
            val error = ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", cause)
            com.bumptech.glide.c_2.d()
            val current: PendingCapture? = handler.pendingCapture
            if (current != null && current.id == id) {
                val tracker: CaptureTracker = current.tracker
                val captureRequest: CaptureRequest = tracker.request
                com.bumptech.glide.c_2.d()
                // An aborted tracker gets no callbacks at all.
                if (!tracker.aborted) {
                    com.bumptech.glide.c_2.d()
                    val remaining = captureRequest.remainingRetries
                    var retrying = false
                    // With remainingRetries 2, the value becomes 1 and the request is retried
                    // after the error is reported. With 0, it stays 0, and a RequestTask carrying
                    // the error goes to the request's executor instead.
                    if (remaining > 0) {
                        captureRequest.remainingRetries = remaining - 1
                        retrying = true
                    }
                    if (!retrying) {
                        com.bumptech.glide.c_2.d()
                        captureRequest.executor.execute(RequestTask(captureRequest, error, 0))
                    }
                    // Completion and the error callback come before the retry, so the retry starts
                    // only after this attempt is closed.
                    tracker.markComplete()
                    tracker.resultCallback.onError(error)
                    if (retrying) {
                        tracker.retryHandler.retry(captureRequest)
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (payload as u_2).invoke(result)
    }

    override fun execute(): Any? = when (kind) {
        0 -> {
            val store: SqlEventStore = payload as SqlEventStore
            // The report builder starts empty. The cursor callback fills it and the map from every
            // dropped-event row.
            val builder = ReportBuilder(18, false)
            builder.period = null
            builder.entries = ArrayList<Any?>()
            builder.summary = null
            builder.namespace = ""
            val map = HashMap<Any?, Any?>()
            val database: SQLiteDatabase = store.getDb()
            database.beginTransaction()
            val report = try {
                val result = SqlEventStore.tryWithCursor(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", emptyArray<String>()),
                    androidx.transition.i(store, map, builder, 3)
                ) as MetricsReport
                // The transaction is marked successful only after the callback returns, so an
                // exception leaves it to roll back in endTransaction.
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
            report
        }
        1 -> {
            val store: SqlEventStore = payload as SqlEventStore
            // With the clock at 1,000,000 ms and maxEventAgeMs of 600,000, the cutoff is 400,000,
            // and every event with a timestamp below it is counted and then deleted.
            val cutoff: Long = store.clock.getTime() - store.config.maxEventAgeMs
            val database: SQLiteDatabase = store.getDb()
            database.beginTransaction()
            val deleted = try {
                val args = arrayOf(cutoff.toString())
                val cursor: Cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args
                )
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        // Each transport's count is recorded as MESSAGE_TOO_OLD before the rows
                        // are deleted. The count query and the delete share one transaction and
                        // one cutoff argument.
                        store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                } finally {
                    // The cursor is closed before the delete runs.
                    cursor.close()
                }
                val rows = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
                rows
            } finally {
                database.endTransaction()
            }
            // The number of deleted rows is returned.
            deleted
        }
        2 -> {
            val store: SqlEventStore = (payload as MetricsUploader).metricsStore as SqlEventStore
            val database: SQLiteDatabase = store.getDb()
            database.beginTransaction()
            try {
                // Clearing dropped counts and stamping the upload time share one transaction, so
                // both take effect or neither does.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }
        else -> {
            val t: t_2 = payload as t_2
            // Reached as kind 3 from ActionRunnable kind 0. Each context returned by the store's
            // transaction is scheduled with 1 and false.
            val contexts = (t.c as SqlEventStore).inTransaction(androidx.core.view.g_2(19)) as Iterable<*>
            for (context in contexts) {
                (t.d as WorkScheduler).schedule(context as TransportContext, 1, false)
            }
            null
        }
    }

    /**
     * completedTask is never read, so kinds 20 and 21 act the same whether the task succeeded or
     * failed.
     */
    override fun onComplete(completedTask: Task<Any?>) {
        when (kind) {
            20 -> {
                val intent: Intent = payload as Intent
                d0_2.a(intent)
                return
            }
            21 -> {
                (payload as com.google.firebase.messaging.f0_2).b.trySetResult(null)
                return
            }
            else -> {
                val future: ScheduledFuture<*> = payload as ScheduledFuture<*>
                // cancel(false) does not interrupt a run already in progress; it only stops a run
                // that has not started.
                future.cancel(false)
                return
            }
        }
    }

    // The drag handle's accessibility action: it expands or collapses its sheet.
    override fun perform(view: View, arguments: CommandArguments?): Boolean =
        BoundMethods.call(payload as BottomSheetDragHandleView, BottomSheetDragHandleView::class.java, "expandOrCollapseBottomSheetIfPossible", "()Z", arrayOf()) as Boolean

    override fun then(task: Task<Any?>): Any? {
        // getResult with IOException rethrows a task failure of that type directly.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Checks run in order: a registration id wins, then an unregistered value, then an error.
        // An error of RST becomes INSTANCE_ID_RESET, and any other error text becomes the
        // exception message.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of these keys is logged with a stack trace and treated as service
        // unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    // The views' own drawing, which their dispatchDraw runs inside a clip.
    override fun run(canvas: Canvas) {
        when (kind) {
            17 -> BoundMethods.call(payload as MaskableFrameLayout, MaskableFrameLayout::class.java, "lambda\$dispatchDraw\$0", "(Landroid/graphics/Canvas;)V", arrayOf(canvas))
            else -> BoundMethods.call(payload as NavigationView, NavigationView::class.java, "lambda\$dispatchDraw\$1", "(Landroid/graphics/Canvas;)V", arrayOf(canvas))
        }
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val shoppingCartItemOptionDialogBundle: ShoppingCartItemOptionDialog = payload as ShoppingCartItemOptionDialog
        // A missing addToCartResult reads as false, and a missing size stays null. The key
        // argument is not checked, so any result delivered to this listener becomes an add-to-cart
        // event.
        val added = bundle.getBoolean("addToCartResult")
        val selectedSize = bundle.getString("selectedSize")
        val lastPrice = bundle.getString("LAST_PRICE") ?: ""
        shoppingCartItemOptionDialogBundle.getViewModel().onEvent(
            AddToCartResultEvent(added, selectedSize, lastPrice)
        )
    }

    override fun onDismiss() {
        // The spinner's dismiss listener block.
        (payload as () -> Any?).invoke()
    }

    override fun onInfoWindowClick(marker: Marker) {
        val controller: MarkerMapController = payload as MarkerMapController
        val items = controller.markerItems
        var found: MapMarkerItem? = null
        // The scan is linear, and the first item whose key equals the marker's tag wins, so
        // duplicate keys resolve to the earliest item.
        for (index in 0 until items.size) {
            val item = items.get(index) as MapMarkerItem
            if (item.key == marker.tag) {
                found = item
                break
            }
        }
        // Nothing happens when no item matches or no listener is set.
        if (found != null) {
            val listener = controller.infoWindowClickListener
            if (listener != null) {
                listener.invoke(found)
            }
        }
    }
}
