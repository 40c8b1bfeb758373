/*
 * Packs many small, unrelated tasks into one Runnable: the int kind picks a branch in run, which
 * casts receiver and argument to that branch's types and acts on them. The branches complete a
 * worker future, refresh wishlist and cart controls on product views, store analytics events,
 * schedule routing and media-queue work, hide a view before a callback, load preferences lazily,
 * emit to listeners and tear down a task dispatcher. The runnable keeps no state of its own, since
 * all state lives in the receiver and the argument. The caller must pair each kind with matching
 * types, or run throws at its first cast.
 */
package app.dispatch10

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import analytics.AnalyticsTracker
import app.crash.metadata.MetadataStore
import app.queue.QueueItem
import app.ui.spinner.CallbackDelegate
import app.ui2.ButtonState
import app.ui2.LoaderVisibilityAction
import app.ui2.ProductLayerView
import app.ui2.ProductView
import app.util4.ComponentHolder
import app.util4.SizeEvent
import androidx.lifecycle.g0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.d
import androidx.work.impl.workers.e
import androidx.work.impl.workers.f
import androidx.work.ListenableWorker
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.google.common.util.concurrent.ListenableFuture
import com.microsoft.clarity.h.N
import com.microsoft.clarity.h.r_2
import com.microsoft.clarity.j.K
import completion.Completer
import entries.RouteEntry
import events.Emitter
import functions.Callback
import listeners.ListenerHolder
import models.ModelIds
import perf.PerfSettings
import refs.HolderRef
import tasks.TaskDispatcher
import tasks.TaskExecutor
import tasks.TaskHandle
import tasks.TaskQueue
import tasks.TaskRequest
import androidx.media3.common.VideoSize

/**
 * Runs one of several small actions, selected by [kind], on the given [receiver] and [argument].
 */
class DispatchRunnable(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) : Runnable {
    /**
     * Builds the kind 12 task, so run hides view and then calls block.
     */
    constructor(view: View, block: () -> Unit) : this(12, view, block)

    /**
     * Each branch casts receiver and argument to the types its kind expects, so a mismatched pair
     * throws ClassCastException; every kind outside 0 to 16, negatives included, reaches the
     * TaskQueue submission at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val worker = receiver as ConstraintTrackingWorker
                val sourceLoad = argument as ListenableFuture<ListenableWorker.Result>
                // Holding the monitor of worker.d makes the test of worker.e and the completion of
                // worker.f one step for any code that synchronizes on the same object: true gives
                // Retry, and false makes worker.f follow the result of sourceLoad.
                synchronized(worker.d) {
                    if (worker.e) {
                        val future = worker.f
                        val tag = TAG
                        future.complete(ListenableWorker.Result.Retry())
                    } else {
                        worker.f.completeFrom(sourceLoad)
                    }
                }
            }

            1 -> {
                val t = receiver as ProductView
                val event = argument as STRWishlistEventResult
                // Re-enables the wishlist control, then redraws the icon and the product with the
                // current colors before it shows the event's message.
                val wishlistView = ProductView.wishlistView(t)
                wishlistView.isClickable = true
                wishlistView.isEnabled = true
                ProductView.applyIcon(t.iconView, ProductView.iconOf(t))
                val product = t.product
                val colors = t.layer.colors()
                t.updateProduct(product, colors, false)
                val item = t.product
                // The color follows the view's own product: wishlist true gives activeColor, and
                // false or null gives inactiveColor.
                val color = if (item?.wishlist == true) t.layer.colors().activeColor else t.layer.colors().inactiveColor
                val context = t.context
                ProductView.showMessage(t, context, event.message, color)
            }

            2 -> {
                val item = receiver as STRProductItem?
                val t = argument as ProductView
                val itemProductId = item?.productId
                val tProduct = t.product
                val productId = tProduct?.productId
                // Acts only when the ids match; a null item and a view with no product both give
                // null, so they match as well, and the assignment below then does nothing.
                if (itemProductId == productId) {
                    val wishlistView = ProductView.wishlistView(t)
                    wishlistView.isClickable = true
                    wishlistView.isEnabled = true
                    // The new wishlist flag is copied first, so the icon, the redraw, the color
                    // and the message below all reflect it.
                    t.product?.wishlist = item?.wishlist
                    ProductView.applyIcon(t.iconView, ProductView.iconOf(t))
                    val product = t.product
                    val colors = t.layer.colors()
                    t.updateProduct(product, colors, false)
                    val color = if (item?.wishlist == true) t.layer.colors().activeColor else t.layer.colors().inactiveColor
                    // For example, wishlist true shows addedLabel in activeColor, while false or
                    // null shows removedLabel in inactiveColor.
                    val message = if (item?.wishlist == true) t.layer.addedLabel else t.layer.removedLabel
                    val context = t.context
                    ProductView.showMessage(t, context, message, color)
                }
            }

            3 -> {
                val t = receiver as ProductLayerView
                val cartEvent = argument as STRCartEventResult
                // Resets the cart controls after a cart event: selection on, progress shown, the
                // button back to Default, and the event message as its text.
                val selectionView = ProductLayerView.selectionView(t)
                selectionView.setSelectionState(true)
                val progressView = ProductLayerView.progressView(t)
                progressView.showFor(33)
                val stateView = ProductLayerView.stateView(t)
                stateView.state = ButtonState.Default
                val textView = ProductLayerView.textView(t)
                textView.text = cartEvent.message
                val loaderView = ProductLayerView.loaderView(t)
                // The loader is shown only if it is not already visible.
                if (loaderView.getVisibility() != View.VISIBLE) {
                    ProductLayerView.showLoader(t, LoaderVisibilityAction(t, 1))
                }
            }

            // Kinds 4, 5, 6, 8 and 9 only cast their two values and hand them to a helper on one
            // of the cast types.
            4 -> {
                N.a(receiver as g0_2, argument as N)
            }

            5 -> {
                r_2.a(receiver as r_2, argument as Activity)
            }

            6 -> {
                r_2.a(receiver as r_2, argument as Callback)
            }

            // The tracker must be the session metadata form (kind 5): its metadata store and its
            // session id, otherwise the casts throw.
            7 -> {
                val analyticsTracker = receiver as AnalyticsTracker
                val events = argument as List<*>
                val metadataStore = analyticsTracker.backendClient as MetadataStore
                metadataStore.putList(analyticsTracker.capiClient as String, events)
            }

            8 -> {
                K.b(receiver as WebView, argument as K)
            }

            9 -> {
                com.microsoft.clarity.j.m_2.a(receiver as com.microsoft.clarity.j.m_2, argument as Activity)
            }

            10 -> {
                val holder = receiver as HolderRef
                val session = argument as QueueItem
                synchronized(session) {}
                // The router and its configured entry are read from the held component, and a cast
                // of holder.value or of the entry to the wrong type throws.
                val componentHolder = holder.value as ComponentHolder
                val sdkVersion = ModelIds.version
                val router = componentHolder.core.router
                val load = router.resolve(router.config.entry as RouteEntry)
                val callbackDelegate = CallbackDelegate(load, session, 14)
                // The same load goes to the router's scheduler and into the delegate that also
                // carries the session.
                router.schedule(load, 1020, callbackDelegate)
            }

            11 -> {
                val holder = receiver as HolderRef
                val videoSize = argument as VideoSize
                val componentHolder = holder.value as ComponentHolder
                val sdkVersion = ModelIds.version
                val videoQueue = componentHolder.core.mediaQueue
                // The video size is wrapped in a SizeEvent before it is queued on the media queue.
                videoQueue.enqueue(25, SizeEvent(videoSize))
            }

            12 -> {
                val container = receiver as View
                // INVISIBLE keeps the view's layout space. It is hidden before the
                // block runs.
                container.setVisibility(View.INVISIBLE)
                @Suppress("UNCHECKED_CAST")
                val block = argument as () -> Unit
                block.invoke()
            }

            13 -> {
                val source = receiver as PerfSettings
                val context = argument as Context?
                if (source.preferences == null && context != null) {
                    val prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                    source.preferences = prefs
                }
            }

            14 -> {
                val t = receiver as ListenerHolder
                val emitter = argument as Emitter
                emitter.emit(t)
            }

            15 -> {
                val dispatcher = receiver as TaskDispatcher
                val session = argument as Completer
                val taskStore = dispatcher.taskStore
                val store = taskStore.store
                // All four collections and the size are reset under store.lock, so code that takes
                // that lock never sees a store that is only half cleared.
                synchronized(store.lock) {
                    store.currentTasks.clear()
                    store.interTasks.clear()
                    store.failures.clear()
                    store.interTaskMap.clear()
                    store.size = 0
                }
                taskStore.taskScheduler.sync()
                // The executor and the looper are stopped only when a looper thread exists, and an
                // executor that is not a TaskExecutor is not shut down here.
                if (dispatcher.looperThread != null) {
                    val executor = dispatcher.taskExecutor
                    if (executor is TaskExecutor) {
                        synchronized(executor.lock) {
                            if (!executor.workerExecutor.isShutdown) {
                                executor.workerExecutor.shutdown()
                            }
                        }
                    }
                    dispatcher.looperThread.quit()
                }
                // The completer is completed last, so anything waiting on it resumes only after
                // the store is cleared and the threads have been told to stop.
                session.complete(null)
            }

            16 -> {
                val t = receiver as TaskHandle
                val emitter = argument as Emitter
                emitter.emit(t)
            }

            else -> {
                (receiver as TaskQueue).submit(argument as TaskRequest)
            }
        }
    }
}
