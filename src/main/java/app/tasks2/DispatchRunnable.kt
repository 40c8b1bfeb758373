/*
 * Bundles many unrelated deferred jobs into one Runnable. The integer kind picks a branch in run,
 * and that branch casts the untyped target and arg objects to the types it expects. Callers build
 * it with a kind and matching objects, then hand it to an executor, handler or view post. Nothing
 * checks that kind and objects match until run executes, where a mismatch fails with a
 * ClassCastException. Kinds 0 to 27 each have their own branch, and any other value falls through
 * to the preview-renderer branch.
 */
package app.tasks2

import android.app.Application
import android.graphics.PointF
import android.graphics.Typeface
import android.view.View
import barcode.BarcodeOptionsMapper
import barcode.BarcodeScannerTask
import bitmapconfig.BitmapConfigState
import camera.CameraEventHandler
import camera.CameraLog
import com.otaliastudios.cameraview.controls.Flash as FlashSetting
import com.otaliastudios.cameraview.controls.WhiteBalance as WhiteBalanceSetting
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_common.zzrr
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrp
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.markers.MarkerLayout
import norbevel.NorbeVelFragment
import norbevel.NorbeVelRefreshEvent
import norbevel.NorbeVelUiState
import dispatcher.DispatchTask
import dispatcher.TaskDispatcher
import drawwatch.FirstDrawListener
import engine.LegacyCameraEngine
import engine.ModernCameraEngine
import events.Event
import events.EventSource
import favorites.ui.FavoritesFragment
import favorites.ui.RefreshFragment
import favorites.ui.FavoritesUiState
import androidx.core.content.res.ResourcesCompat.FontCallback
import fonts.FontCallbackHolder
import functions.EventCallback
import futurestate.CancelledState
import gesture.TouchGesture
import imageengine.CallbackEntry
import imageengine.CallbackException
import imageengine.ImageJob
import imagerequest.ImageRequest
import imageutil.ExecutorUtils
import imageutil.ThreadChecks
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import android.app.Application.ActivityLifecycleCallbacks as LifecycleCallbacks
import app.immutable.ListUtils
import loader.LoadTask
import com.lcw.feature.checkout.presentation.databinding.FragmentLoginBinding as LoginBinding
import mlresource.CleanupReference
import mlresource.TaskResource
import network.CacheDispatcher
import network.NetworkRequest
import app.checkout.orderlist.OrderListFragment
import app.checkout.orderlist.OrderListState
import preview.PreviewRenderer
import app.register.RegisterViewState
import rendering.RendererListener
import app.checkout.returns.ReturnOptionFragment
import app.checkout.returns.ReturnOptionUiState
import storylyproducts.ProductRequest
import app.dispatch8.StoryLayerView
import taskapi.FailureListener
import taskimpl.TaskImpl as TaskCompletion
import tasks.TaskCompleteListener
import taskimpl.FailureListenerCompletion
import tasks.TaskHandle
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import tasks.TaskRunnable
import workrunner.WorkerRunner
import workutils.SerialExecutor

/**
 * kind selects the branch in run; target and arg are stored exactly as given, and their meaning
 * and type change from kind to kind.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {

    // Same as the primary constructor, with the two objects given in the opposite order.
    constructor(kind: Int, arg: Any?, target: Any?, swapped: Boolean) : this(kind, target, arg)

    /**
     * Builds the autofocus-start job (kind 7): the touch point becomes target and the handler
     * becomes arg, matching the casts in that branch.
     */
    constructor(handler: CameraEventHandler?, point: PointF?, gesture: TouchGesture?) : this(7, point, handler)

    /** A field of the camera view that the library keeps package-private (its processors, markers, listeners). */
    private fun cameraViewField(cameraView: CameraView, name: String): Any? =
        CameraView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(cameraView)

    /**
     * Runs the task held in arg, then in the finally block asks the SerialExecutor in target for
     * its next task, holding the executor's lock. The chain therefore advances even when the task
     * throws, and that exception still propagates after scheduleNext returns.
     */
    private fun runAndScheduleNext() {
        try {
            (arg as Runnable).run()
        } finally {
            synchronized((target as SerialExecutor).lock) {
                (target as SerialExecutor).scheduleNext()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kind 0 delivers a finished future to the FutureCallback in arg; target is expected
            // to be complete already, and getDone reads its result without waiting.
            0 -> {
                val callback = arg as FutureCallback<Any?>
                val value: Any?
                try {
                    value = Futures.getDone(target as Future<*>)
                } catch (e: ExecutionException) {
                    // The failure is unwrapped to its cause, so a future that failed with an
                    // IOException reaches onFailure as that IOException; the wrapper itself is
                    // passed only when it has no cause.
                    callback.onFailure(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                // Reached only when no catch returned early, so exactly one of onSuccess and
                // onFailure fires for each run.
                callback.onSuccess(value)
            }
            1 -> {
                // Kind 1 binds an OrderListState to the order list fragment. An empty list hides
                // the list with INVISIBLE, which keeps its layout space, and shows the empty-order
                // group; otherwise the list shows and the group is GONE.
                val fragment = target as OrderListFragment
                val state = arg as OrderListState
                fragment.binding.flOrderList.visibility = if (state.isEmptyOrderList) View.INVISIBLE else View.VISIBLE
                fragment.binding.emptyOrderGroup.visibility = if (state.isEmptyOrderList) View.VISIBLE else View.GONE

                // True only for an empty list with no search text and no quick filters; search and
                // sort are then hidden.
                val hasError = state.isEmptyOrderList && state.searchFilter.length <= 0 && (state.uiModel.quickFilterList as Collection<*>).isEmpty()
                // With an empty list but some search text, hasError is false, so both the search
                // field and the sort group stay visible.
                fragment.binding.etSearch.visibility = if (hasError) View.GONE else View.VISIBLE
                fragment.binding.sortGroup.visibility = if (hasError) View.GONE else View.VISIBLE
            }
            // Kind 2 is a cleanup loop that blocks on the reference queue and handles one enqueued
            // CleanupReference per pass. The loop condition reads only the set in arg, so the loop
            // ends only when that set is empty.
            2 -> {
                val queue = target as ReferenceQueue<*>
                val references = arg as Set<*>
                while (!references.isEmpty()) {
                    try {
                        // remove() blocks until the garbage collector enqueues a reference.
                        val reference = queue.remove() as CleanupReference
                        // remove returns false when the reference is no longer in its registry,
                        // and such a reference is skipped without being cleared.
                        if (!reference.registry.remove(reference)) {
                            continue
                        }
                        reference.clear()
                    } catch (e: InterruptedException) {
                        // keep waiting while references remain
                    }
                }
            }
            // Kind 3 releases one use of a shared barcode TaskResource and then completes the
            // TaskCompletionSource in arg. checkState throws if the count drops below zero.
            3 -> {
                val resource = target as TaskResource
                val completion = arg as TaskCompletionSource<Void?>
                val decrementAndGet: Int = (resource.taskCount as AtomicInteger).decrementAndGet()
                Preconditions.checkState(decrementAndGet >= 0)
                // Only the release that takes the count to 0 tears down. For example, with two
                // users, the first release leaves 1 and skips this block; the second reaches 0,
                // closes the detector, logs a close event and clears initialized.
                if (decrementAndGet == 0) {
                    val scanner = resource as BarcodeScannerTask
                    synchronized(scanner) {
                        scanner.detector.zzb()
                        BarcodeScannerTask.closed = true
                        val event = zzrd()
                        val clientType = if (scanner.isThick) zzra.zzc else zzra.zzb
                        val logger: zzwp = scanner.logger
                        event.zze(clientType)
                        val options = zzrp()
                        options.zzi(BarcodeOptionsMapper.toProto(scanner.options))
                        event.zzg(options.zzj())
                        logger.zzd(zzws.zzf(event), zzrc.zzl)
                    }
                    (resource.initialized as AtomicBoolean).set(false)
                }
                zzrr.zza()
                // The completion is set whether or not this release closed the scanner, so a
                // waiter learns only that its own release finished.
                completion.setResult(null)
            }
            4 -> {
                // Kind 4 toggles btnFacebookLogin from the register state, using GONE when it is
                // disabled so the button leaves no gap.
                val binding = target as LoginBinding
                val state = arg as RegisterViewState
                binding.btnFacebookLogin.visibility = if (state.facebookLoginEnabled) View.VISIBLE else View.GONE
            }
            // Kind 5 detaches the lifecycle callbacks in arg from the application in target, so
            // they receive no further activity events.
            5 -> {
                (target as Application).unregisterActivityLifecycleCallbacks(arg as LifecycleCallbacks)
            }
            // Kind 6 hands one camera frame to every processor registered on the view, reading
            // mFrameProcessors by reflection. A processor that throws is logged, and the remaining
            // processors still run.
            6 -> {
                val handler = arg as CameraEventHandler
                val logger = handler.logger as CameraLog
                val frame = target as Frame
                // The frame's time is read only while it still holds its data.
                logger.log(0, "dispatchFrame: executing. Passing", frame.time, "to processors.")
                for (processor in cameraViewField(handler.cameraView as CameraView, "mFrameProcessors") as List<FrameProcessor>) {
                    try {
                        processor.process(frame)
                    } catch (e: Exception) {
                        logger.log(2, "Frame processor crashed:", e)
                    }
                }
                // The frame is released once, after the loop, so every processor sees it with its
                // data intact; any read of the frame must come before this line.
                frame.release()
            }
            // Kind 7 reads the marker layout and the listener list by reflection because
            // CameraView keeps them package-private.
            7 -> {
                val cameraView = (arg as CameraEventHandler).cameraView as CameraView
                val point = target as PointF
                // The autofocus marker is centred on the touch point, then the listeners hear of
                // the focus start.
                (cameraViewField(cameraView, "mMarkerLayout") as MarkerLayout).onEvent(MarkerLayout.TYPE_AUTOFOCUS, arrayOf(point))
                for (listener in cameraViewField(cameraView, "mListeners") as List<CameraListener>) {
                    listener.onAutoFocusStart(point)
                }
            }
            // Kind 8 reports a failed image job to one request. The request must not be recycled,
            // and the request lock is taken before the job lock, so the two locks always nest in
            // that order.
            8 -> {
                val request = target as ImageRequest
                request.stateVerifier.throwIfRecycled()
                synchronized(request.lock) {
                    val job = arg as ImageJob
                    synchronized(job) {
                        // The failure is delivered only while the job's callbacks still contain an
                        // entry equal to this request on the direct executor.
                        if (job.callbacks.entries.contains(CallbackEntry(request, ExecutorUtils.directExecutor))) {
                            try {
                                request.onLoadFailed(job.exception, 5)
                            } catch (e: Throwable) {
                                // Any throwable from the request's failure handling is wrapped in
                                // CallbackException and rethrown out of run.
                                throw CallbackException(e)
                            }
                        }
                        // Runs whether or not the failure was delivered to the request, so the
                        // job's pending count drops once per dispatched request.
                        job.decrementPendingCallbacks()
                    }
                }
            }
            // Kind 9 fetches the legacy camera's parameters, edits the flash, and writes the
            // parameters back only when applyFlash reports a change.
            9 -> {
                val engine = arg as LegacyCameraEngine
                val parameters = engine.camera.parameters
                if (engine.applyFlash(parameters, target as FlashSetting)) {
                    engine.camera.parameters = parameters
                }
            }
            // Kind 10 does the same read, edit and conditional write-back as kind 9, but for white
            // balance.
            10 -> {
                val engine = arg as LegacyCameraEngine
                val parameters = engine.camera.parameters
                if (engine.applyWhiteBalance(parameters, target as WhiteBalanceSetting)) {
                    engine.camera.parameters = parameters
                }
            }
            // Kind 11 is the counterpart for the modern engine: white balance goes onto the
            // repeating request builder, and the request is reapplied only when that returned
            // true.
            11 -> {
                val engine = arg as ModernCameraEngine
                if (engine.applyWhiteBalance(engine.repeatingRequestBuilder, target as WhiteBalanceSetting)) {
                    engine.applyRepeatingRequest()
                }
            }
            // Kind 12 moves a request onto the dispatcher's network queue. If the thread is
            // interrupted during put, the interrupt flag is restored so code further up the thread
            // can still see it.
            12 -> {
                try {
                    (arg as CacheDispatcher).networkQueue.put(target as NetworkRequest)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
            // Kind 13 copies the outcome of the source future in target into the future in arg
            // through its completer. A value is set, cancellation cancels arg without
            // interrupting, and a failure passes on its cause. getUninterruptibly keeps waiting
            // even if the thread is interrupted, and pending is nulled on every path.
            13 -> {
                try {
                    val future: CompleterFuture<Any?> = arg as ChainedFuture<Any?>
                    val value = Futures.getUninterruptibly(target as ListenableFuture<*>)
                    val completer = future.completer
                    if (completer != null) {
                        completer.set(value)
                    }
                } catch (e: CancellationException) {
                    (arg as ChainedFuture<Any?>).cancel(false)
                } catch (e: ExecutionException) {
                    // For example, a source that failed with an IOException completes arg with
                    // that IOException rather than with the ExecutionException wrapper.
                    val future: CompleterFuture<Any?> = arg as ChainedFuture<Any?>
                    val cause: Throwable? = e.cause
                    val completer = future.completer
                    if (completer != null) {
                        completer.setException(cause ?: e)
                    }
                } finally {
                    (arg as ChainedFuture<Any?>).pending = null
                }
            }
            // Kind 14 passes one event to the callback the event source holds at run time, not the
            // callback it held when this job was built.
            14 -> {
                val callback = (arg as EventSource).callback
                val event = target as Event
                (callback as EventCallback).onEvent(event)
            }
            // Kind 15 starts the worker after the future in target completes, unless the runner's
            // result is already cancelled. get() rethrows that future's failure before startWork
            // is reached, and any throwable, including one from startWork, becomes the runner's
            // result exception.
            15 -> {
                val runner = arg as WorkerRunner
                if (runner.resultFuture.value !is CancelledState) {
                    try {
                        (target as ListenableFuture<*>).get()
                        androidx.work.Logger.get().debug(WorkerRunner.TAG, "Starting work for " + runner.workSpec.workerClassName)
                        // The result future follows the future returned by startWork, so it
                        // completes when the worker's own work does.
                        runner.resultFuture.setFuture(runner.worker.startWork())
                    } catch (th: Throwable) {
                        runner.resultFuture.setException(th)
                    }
                }
            }
            // Kind 16 asks the favorites view model to refresh only when the basket was updated;
            // trySend returns at once without suspending.
            16 -> {
                if ((target as FavoritesUiState).isBasketUpdated) {
                    (arg as FavoritesFragment).viewModel.eventChannel.trySend(RefreshFragment(true))
                }
            }
            // Kind 17 delivers a loaded typeface to the holder's font callback; when no callback
            // is set, the typeface goes nowhere.
            17 -> {
                val holder = target as FontCallbackHolder
                val typeface = arg as Typeface
                val callback = holder.callback as FontCallback?
                if (callback != null) {
                    callback.onFontRetrieved(typeface)
                }
            }
            // Kind 18 notifies a completion listener with the finished task handle held in arg.
            18 -> {
                (target as TaskCompleteListener).onComplete(arg as TaskHandle)
            }
            // Kind 19 reports the task's exception to the failure listener. The listener is read
            // under the completion's lock, so a listener cleared under that lock is not called
            // afterwards.
            19 -> {
                val completion = arg as FailureListenerCompletion
                synchronized(completion.lock) {
                    val listener = completion.listener as FailureListener?
                    if (listener != null) {
                        listener.onFailure((target as TaskHandle).getException())
                    }
                }
            }
            // Kind 20 runs the Callable in arg and completes the task in target with its value, or
            // with any Exception it throws; an Error is not caught and escapes run.
            20 -> {
                val completion = target as TaskCompletion
                try {
                    completion.setResult((arg as Callable<*>).call())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            // Kind 21 finishes first-draw handling on the main thread. It allows hardware bitmaps,
            // marks the view drawn, removes the draw listener and empties its callback list. The
            // removal happens in a posted job because ViewTreeObserver rejects removing an
            // OnDrawListener while draw listeners are being dispatched.
            21 -> {
                val configState = BitmapConfigState.getInstance()
                ThreadChecks.assertMainThread()
                configState.hardwareAllowed.set(true)
                val drawListener = arg as FirstDrawListener
                drawListener.state.drawn = true

                // Unregister OnDrawListener
                drawListener.view.viewTreeObserver.removeOnDrawListener(target as FirstDrawListener)

                drawListener.state.callbacks.clear()
            }
            // Kind 22 hands a loader task's result to dispatchOnCancelled when the task was
            // cancelled, otherwise to dispatchOnLoadComplete. The status is set only afterwards,
            // so those calls still see the previous status.
            22 -> {
                val task = arg as LoadTask
                val result = target

                if (task.cancelled.get()) {
                    task.loader.dispatchOnCancelled(task, result)
                } else {
                    task.loader.dispatchOnLoadComplete(task, result)
                }
                task.status = 3
            }
            // Kind 23 forwards one task to the dispatcher held in arg.
            23 -> {
                (arg as TaskDispatcher).dispatch(target as DispatchTask)
            }
            // Kind 24 posts a TaskRunnable carrying the return-options state to the fragment's
            // content view, so the binding runs later on that view's message queue rather than
            // inside this call.
            24 -> {
                val fragment = target as ReturnOptionFragment
                fragment.binding.contentView.post(TaskRunnable(23, fragment, arg as ReturnOptionUiState))
            }
            // Kind 25 is the serial-executor step performed by runAndScheduleNext.
            25 -> {
                runAndScheduleNext()
            }
            // Kind 26 mirrors kind 16 for the NorbeVel screen, sending a refresh event only when
            // shouldRefresh is set.
            26 -> {
                if ((target as NorbeVelUiState).shouldRefresh) {
                    (arg as NorbeVelFragment).viewModel.events.trySend(NorbeVelRefreshEvent)
                }
            }
            // Kind 27 handles a product request for a story layer. It notifies the optional
            // onProductsRequested callback, then resets the controller to not loaded with an empty
            // pending list before deciding whether to load.
            27 -> {
                val request = arg as ProductRequest
                val layerView = target as StoryLayerView
                val onProductsRequested = layerView.onProductsRequested
                if (onProductsRequested != null) {
                    onProductsRequested.invoke(layerView.peltedorGroupItem, request)
                }
                val controller = layerView.productController
                controller.isLoaded = false
                controller.pendingProducts = ArrayList()
                val group = request.productGroup
                if (group != null) {
                    val items = group.items
                    // Loading starts only when the group holds at least one non-null item. For
                    // example, items [null, null] leave the controller reset and unloaded, while
                    // [null, p] are passed to products and load(0L) is called.
                    if (!items.isEmpty() && items.any { it != null }) {
                        val latestGroup = request.productGroup
                        controller.products = if (latestGroup == null) null else ListUtils.toList(latestGroup.items)
                        controller.load(0L)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 27 registers a renderer listener. The listener gets the
                // texture id at once if a drawer already exists, and in every case gets the
                // current filter, so a late listener catches up on state it missed.
                val renderer = arg as PreviewRenderer
                val listener = target as RendererListener
                renderer.listeners.add(listener)
                val drawer = renderer.textureDrawer
                if (drawer != null) {
                    listener.onTextureReady(drawer.texture.id)
                }
                listener.onFilterChanged(renderer.filter)
            }
        }
    }

    /**
     * For kind 0, the text names this class and the callback, so a log line shows which callback a
     * pending future job targets; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                DispatchRunnable::class.java.simpleName + "," + (arg as FutureCallback<*>)
            }
            else -> {
                super.toString()
            }
        }
    }
}
