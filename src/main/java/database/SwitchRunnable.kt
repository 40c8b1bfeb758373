/*
 * Bundles a deferred action into a Runnable: the constructor stores an integer selector and two
 * untyped operands, and run() picks a branch by that selector, casts both operands to the types
 * that branch expects and performs one small step. Those steps include notifying a listener,
 * binding camera use cases, creating or releasing GL surfaces, publishing a provider value and
 * running a command under a chosen thread priority. Values 0 through 28 each have their own
 * branch, and every other value falls into the last one. The three fields are fixed at
 * construction, so running the same instance twice repeats the same action.
 */
package database

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import audiocore.AudioPlayerStatics
import audioanalytics.AudioEventAction
import audioplayback.AudioListener
import audiosource.AudioPeriodId
import cameraconfig.UseCaseBuilder
import cameracore.CaptureCallback
import cameracore.LensFacingFilter
import cameracore.OptionKeys
import cameracore.SessionConfig
import cameracore.StateObserver
import cameracore.UseCaseAttachState
import cameraprovider.CameraProviderHandle
import camerasession.CameraSessionController
import camerasession.CaptureControl
import camerasession.CaptureResultDispatcher
import camerasession.CaptureResultListener
import camerasession.SessionCallback
import camerausecase.CameraSelection
import camerausecase.SurfaceOutputEvent
import camerausecase.SurfaceRequest
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import concurrency.ObservableFuture
import constraints.ConstraintController
import deliverylisteners.DeliveryOptionListener
import deliveryoptions.DeliveryOptionsAdapter
import di.DeferredProvider
import di.LazySetProvider
import dualprocessing.DualSurfaceProcessor
import dualprocessing.DualSurfaceReleaseListener
import app.camera.EvaluationCameraFragment
import eventsink.EventConsumer
import futurebuild.FutureFactory
import futures.CancelledState
import futuresupport.Completer
import futuresupport.SettableResult
import futureutils.ChainedFuture
import futureutils.FutureChains
import glcallbacks.SurfaceCloseListener
import glprocessing.PendingSnapshot
import glprocessing.SurfaceOutput
import glprocessing.SurfaceProcessor
import glprocessing.SurfaceReleaseListener
import glutils.GlChecks
import inject.ValueProvider
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.z_2
import listeners.PairCallback
import listeners.TripleCallback
import loader.UriLoader
import app.converters.ResponseMapper
import mediaformat.VideoSize
import media.source.MediaPeriodId
import playback.ComponentListener
import playback.DecoderCounters
import playback.VideoSizeEvent
import playbackutil.PlaybackLog
import preconditions.Checks
import shared.DecoderCallback
import shared.ExecutionId
import shared.PlayerCallbacks
import shared.VideoRendererEvents
import sync.CompletionLatch
import threading.DelegatingFuture
import threading.PriorityThreadFactory
import trackers.StateTracker
import updates.SessionUpdateResolver
import valuhelpers.ValuOptionsHelper
import videoplayer.VideoFrameListener
import videosurface.VideoSurfaceHolder

/**
 * Runs one of several deferred actions, selected by [kind], on [target] and [obj].
 */
class SwitchRunnable(kind: Int, target: Any, obj: Any) : Runnable {
    /**
     * Branch selector read by run(); any value outside 0 through 28 reaches the final branch,
     * which removes a session callback.
     */
    @JvmField
    val kind: Int
    /**
     * First operand, cast by each branch to its own expected type, so a target that doesn't match
     * the selector fails with ClassCastException only when run() executes, not at construction.
     */
    @JvmField
    val target: Any
    @JvmField
    val obj: Any

    init {
        this.kind = kind
        this.target = target
        this.obj = obj
    }

    /**
     * Performs the selected branch synchronously on the calling thread; an exception thrown inside
     * a branch propagates to the caller, except in branch 22, which routes it into a settable
     * result.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val callbacks = target as WorkExecutionHandler
                val request = obj as ExecutionId
                // Reports the execution to the handler with the flag false.
                callbacks.onExecuted(request, false)
            }
            1 -> {
                val runner = target as WorkRunner
                val future: Future<*> = obj as ObservableFuture<*>
                // The given future is cancelled only when the runner's own result is already in
                // the cancelled state, so cancellation flows from the runner to the observed
                // future and never back; true permits interrupting it if it is running.
                if (runner.resultFuture.value is CancelledState) {
                    future.cancel(true)
                }
            }
            2 -> {
                val cameraImpl = target as ChainedFuture<*>
                val captureSession = obj as EvaluationCameraFragment
                // The camera provider handle is read from the chained future before any use case
                // is built.
                val cameraXConfig = cameraImpl.get() as CameraProviderHandle
                val useCaseMapper = ResponseMapper(21)
                val previewUseCase = useCaseMapper.buildPreviewUseCase()
                previewUseCase.setSurfaceProvider(captureSession.getBinding51().previewView.getSurfaceProvider())

                val cameraSelectorBuilder = UseCaseBuilder()
                // Sets the mode option to 1 on the builder before build(), so the built capture
                // use case carries it; the result is stored on the fragment and bound below
                // alongside the preview.
                cameraSelectorBuilder.options.insertOption(OptionKeys.modeOption, 1)
                captureSession.captureUseCase = cameraSelectorBuilder.build()

                val cameraFilters = LinkedHashSet<LensFacingFilter>()
                val lensFacing = captureSession.lensFacing
                // A lensFacing of -1 fails this check with the given message before any filter is
                // built, so a fragment without a chosen lens never reaches the bind call.
                Checks.checkState("The specified lens facing is invalid.", lensFacing != -1)
                cameraFilters.add(LensFacingFilter(lensFacing))
                val resolvedCameraInfos = CameraSelection(cameraFilters)

                // The lifecycle camera registry is prepared first; preview and capture are then
                // bound to the fragment's lifecycle in a single call.
                cameraXConfig.lifecycleCameras.prepare()
                val cameraX = cameraXConfig.bindToLifecycle(captureSession, resolvedCameraInfos, previewUseCase, captureSession.captureUseCase)

                // The bound camera is kept as the container view's tag.
                captureSession.getBinding51().cameraContainer.setTag(cameraX)
                val controller = cameraX.cameraAdapter.cameraCore.controller
                controller.start()

                // The preview becomes visible only after binding and controller start succeed; an
                // exception earlier leaves its visibility as it was.
                captureSession.getBinding51().previewView.setVisibility(View.VISIBLE)
            }
            3 -> {
                val decoderCallback = target as DecoderCallback
                // Enters and leaves the counters' monitor without doing any work inside it, so
                // this branch first waits for any thread that currently holds that lock.
                synchronized(obj as DecoderCounters) {}
                val listener = decoderCallback.listener as AudioListener
                val version = AudioPlayerStatics.version
                val collector = listener.player.eventCollector
                // The event time comes from the queue tracker's reading period, cast to the audio
                // period type.
                collector.sendEvent(
                    collector.generateEventTime(collector.queueTracker.readingPeriod as AudioPeriodId),
                    1013,
                    AudioEventAction(3)
                )
            }
            4 -> {
                ValuOptionsHelper.handleSelection(target as ValuOptionsFragment, (obj as z_2<*>).a as String)
            }
            5 -> {
                val adapter = target as DeliveryOptionsAdapter
                val deliveryOption = obj as DeliveryOptionUiModel
                // Forwards the option to the adapter's callback; the cast fails if that callback
                // isn't a DeliveryOptionListener.
                val listener = adapter.callback as DeliveryOptionListener
                listener.onDeliveryOptionSelected(deliveryOption)
            }
            6 -> {
                val runnable = target as Runnable
                val lock = obj as CompletionLatch
                // The latch is released in finally, so anything waiting on it wakes up even when
                // the runnable throws; the exception still reaches the caller.
                try {
                    runnable.run()
                } finally {
                    lock.release()
                }
            }
            7 -> {
                val dataSource = target as UriLoader
                val uri = obj as Uri
                // The loading flag is cleared before load is called, so load starts from a
                // not-loading state for this uri.
                dataSource.loading = false
                dataSource.load(uri)
            }
            8 -> {
                val processor = target as SurfaceProcessor
                val cacheEntry = obj as PendingSnapshot
                // Only queues the pending snapshot on the processor; nothing is rendered in this
                // branch.
                processor.pendingSnapshots.add(cacheEntry)
            }
            9 -> {
                val processor = target as SurfaceProcessor
                val response = obj as SurfaceOutput
                // Obtains the output's surface on the GL executor with a close listener bound to
                // this processor and output, registers it with the renderer, then records the
                // output-to-surface pair so later lookups by output find it.
                val closeable = response.getSurface(processor.glExecutor, SurfaceCloseListener(1, processor, response))
                processor.renderer.registerOutputSurface(closeable)
                processor.outputSurfaces.put(response, closeable)
            }
            10 -> {
                val processor = target as SurfaceProcessor
                val closeable = obj as SurfaceRequest
                // The counter is raised before the checks below, so it is incremented even when
                // one of them throws.
                processor.inputSurfaceCount++

                val closeableManager = processor.renderer
                // Both checks must pass: the renderer has to be initialized and the current thread
                // has to be its GL thread, because the SurfaceTexture below is built on the
                // renderer's external texture.
                GlChecks.checkInitialized(closeableManager.initialized, true)
                GlChecks.checkGlThread(closeableManager.glThread)
                val textureId = closeableManager.externalTextureId

                val texture = SurfaceTexture(textureId)
                val resource = closeable.resolution
                // Sizes the producer buffers to the requested resolution; for example, a 1920x1080
                // request yields 1920x1080 buffers.
                texture.setDefaultBufferSize(resource.width, resource.height)
                val surface = Surface(texture)
                val executor = processor.glExecutor

                // Cancellation and release listeners both run on the GL executor, and the release
                // listener receives the texture and surface created here so it can dispose of
                // them.
                closeable.addCancellationListener(executor, PairCallback(21, processor, closeable))
                closeable.provideSurface(surface, executor, SurfaceReleaseListener(processor, closeable, texture, surface))

                // New frames on the texture call the processor back on the thread of its GL
                // handler.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            11 -> {
                val output = target as SurfaceOutput
                val consumerRef = obj as AtomicReference<*>
                val processor = consumerRef.get() as EventConsumer
                // The consumer is read when this runs, so whatever the reference holds at that
                // moment receives the event; a null value fails the cast.
                processor.accept(SurfaceOutputEvent(output))
            }
            12 -> {
                val callbacks = target as DualSurfaceProcessor
                val request = obj as SurfaceRequest
                callbacks.inputSurfaceCount++

                val closeableManager = callbacks.renderer
                // isPrimary decides which of the renderer's two textures backs this request.
                val needRGB = request.isPrimary
                val resource = request.resolution

                GlChecks.checkInitialized(closeableManager.initialized, true)
                GlChecks.checkGlThread(closeableManager.glThread)
                val textureId = if (needRGB) closeableManager.primaryTextureId else closeableManager.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                texture.setDefaultBufferSize(resource.width, resource.height)
                val surface = Surface(texture)

                request.provideSurface(surface, callbacks.glExecutor, DualSurfaceReleaseListener(callbacks, texture, surface))

                // A primary request gets primaryTextureId and is stored as primaryTexture; a
                // secondary one gets secondaryTextureId, is stored as secondaryTexture and is the
                // only one given a frame listener.
                if (needRGB) {
                    callbacks.primaryTexture = texture
                } else {
                    callbacks.secondaryTexture = texture
                    // Only the secondary texture triggers frame callbacks on the GL handler; the
                    // primary texture gets no listener here.
                    texture.setOnFrameAvailableListener(callbacks, callbacks.glHandler)
                }
            }
            13 -> {
                val processor = target as DualSurfaceProcessor
                val captureSession = obj as SurfaceOutput
                // Same registration as branch 9, with the close listener built for the dual
                // processor.
                val closeable = captureSession.getSurface(processor.glExecutor, SurfaceCloseListener(2, processor, captureSession))
                processor.renderer.registerOutputSurface(closeable)
                processor.outputSurfaces.put(captureSession, closeable)
            }
            14 -> {
                val playerCallbacks = target as PlayerCallbacks
                val response = obj as VideoSize
                val presenter = playerCallbacks.host as VideoFrameListener
                // Passes the new size to the frame listener's size listener.
                presenter.sizeListener.onVideoSizeChanged(response)
            }
            15 -> {
                val rendererEvents = target as VideoRendererEvents
                val lock = obj as DecoderCounters
                // Same empty monitor enter and exit as branch 3, waiting for any current holder of
                // the counters' lock.
                synchronized(lock) {}
                val listener = rendererEvents.listener as ComponentListener
                val tag = PlaybackLog.TAG
                val collector = listener.player.analyticsCollector
                val eventTime = collector.generateEventTime(collector.queueTracker.readingPeriod as MediaPeriodId)
                collector.sendEvent(eventTime, 1020, TripleCallback(eventTime, lock, 15))
            }
            16 -> {
                val rendererEvents = target as VideoRendererEvents
                val response = obj as VideoSize
                val listener = rendererEvents.listener as ComponentListener
                val tag = PlaybackLog.TAG
                val player = listener.player
                // The size is stored on the player before the listener set is notified, so
                // listeners that read the player's size see the new value.
                player.videoSize = response
                player.listenerSet.sendEvent(25, VideoSizeEvent(response))
            }
            17 -> {
                val deferred = target as DeferredProvider
                val provider = obj as ValueProvider
                // A second call fails here because delegate no longer equals the NOT_SET marker.
                if (deferred.delegate !== DeferredProvider.NOT_SET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Takes the pending handler and installs the provider in one synchronized step,
                // then notifies the handler outside the lock.
                val listeners = synchronized(deferred) {
                    val pending = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    pending
                }
                listeners!!.whenAvailable(provider)
            }
            18 -> {
                val shared = target as LazySetProvider
                val provider = obj as ValueProvider
                synchronized(shared) {
                    // While values is null, providers are queued for later; once values exists,
                    // the provider's value is fetched at once and added, both under the same lock.
                    if (shared.values == null) {
                        shared.providers.add(provider)
                    } else {
                        shared.values!!.add(provider.get())
                    }
                }
            }
            19 -> {
                val holder = target as VideoSurfaceHolder
                val surfaceTexture2 = obj as SurfaceTexture
                // The old texture and surface are captured before the swap and released only after
                // every listener has been moved to the new surface.
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val newSurface = Surface(surfaceTexture2)
                holder.surfaceTexture = surfaceTexture2
                holder.surface = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop don't affect it.
                for (listener in holder.listeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setVideoOutputInternal(newSurface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            20 -> {
                val observables = target as List<ConstraintController>
                val constraintTracker = obj as StateTracker
                for (observableConstraints in observables) {
                    // The tracker's state is read once per controller, then stored as that
                    // controller's current value and passed to its callback.
                    val state = constraintTracker.state
                    observableConstraints.currentValue = state
                    observableConstraints.updateCallback(observableConstraints.callback, state)
                }
            }
            21 -> {
                val scheduledExecutor = target as PriorityThreadFactory
                val command = obj as Runnable
                // Applies the factory's priority and, when it is set, its strict-mode policy to
                // the current thread before running the command; neither setting is restored
                // afterwards.
                android.os.Process.setThreadPriority(scheduledExecutor.priority)
                val policy = scheduledExecutor.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                command.run()
            }
            22 -> {
                val callable = target as Callable<*>
                val response = obj as ResponseMapper
                val future: SettableResult = response.delegate as DelegatingFuture
                try {
                    // Completes the settable result with the callable's value, or with its
                    // exception; Errors are not caught and propagate.
                    future.set(callable.call())
                } catch (th: Exception) {
                    future.setException(th)
                }
            }
            23 -> {
                val control = target as CaptureControl
                val notifyCallback = obj as CaptureCallback
                val dispatchers = control.callbackSet
                (dispatchers.callbacks as HashSet<Any?>).remove(notifyCallback)
                (dispatchers.callbackExecutors as ArrayMap<Any?, Any?>).remove(notifyCallback)
            }
            24 -> {
                val control = target as CaptureControl
                val workerEntity = obj as Completer
                // Takes the next session id, builds a future from a resolver for that id and
                // propagates that future's outcome to the completer.
                val sessionId = control.nextSessionId()
                FutureChains.propagate(FutureFactory.create(SessionUpdateResolver(control, sessionId)), workerEntity)
            }
            25 -> {
                val dispatcher = target as CaptureResultDispatcher
                val result = obj as TotalCaptureResult
                // Listeners that return true are collected first and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val completedList = HashSet<CaptureResultListener>()
                val listeners = dispatcher.listeners as HashSet<CaptureResultListener>
                for (monitor in listeners) {
                    if (monitor.onCaptureResult(result)) {
                        completedList.add(monitor)
                    }
                }
                if (!completedList.isEmpty()) {
                    listeners.removeAll(completedList)
                }
            }
            26 -> {
                val reference = target as Surface
                val destination = obj as SurfaceTexture
                // Releases the surface before the texture that feeds it.
                reference.release()
                destination.release()
            }
            27 -> {
                val controller = target as CameraSessionController
                val name = obj as String
                controller.debugLog("Use case $name INACTIVE", null)
                // A use case is dropped from the map only when it is neither active nor attached;
                // an attached one stays with active cleared, and an unknown name skips straight to
                // the config update.
                val activeConfigs = controller.useCaseTracker.attachedUseCases as LinkedHashMap<String, UseCaseAttachState>
                if (activeConfigs.containsKey(name)) {
                    val take = activeConfigs[name]!!
                    take.active = false
                    if (!take.attached) {
                        activeConfigs.remove(name)
                    }
                }
                // The session config is recomputed even when the name wasn't in the map.
                controller.updateCaptureSessionConfig()
            }
            28 -> {
                (target as StateObserver).dispatch(obj as SessionConfig)
            }
            else -> {
                // Any kind other than 0 through 28 lands here and removes the session callback
                // from the control's listener set.
                val control = target as CaptureControl
                val fileKey = obj as SessionCallback
                (control.listenerHolder.listeners as HashSet<Any?>).remove(fileKey)
            }
        }
    }
}
