/*
 * Implements several unrelated callback interfaces in one class: the integer mode and the untyped
 * first and second values decide what each callback does. The create overload that takes stream
 * configurations builds track-info lists for text or video formats. apply turns an input into a
 * ListenableFuture for a session timeout, surface validation or picture capture. attachCompleter
 * wires a completer into camera, preview or surface-request work, and the remaining callbacks
 * forward image, tracing, map and review events without looking at mode. No state is kept beyond
 * the constructor values, and every branch casts them, so a payload that does not match the
 * callback fails at the cast when the callback runs.
 */
package app.callbacks2

import adapter.FutureAdapter
import android.content.Context
import android.graphics.Point
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.fragment.app.Fragment
import app.address2.CameraIdleAction
import app.address2.PickPointMapFragment
import app.address2.Settings
import app.dispatch2.ImmutableSequence
import app.crypto.ProviderInstanceFactory
import cameraimpl.CameraControlInternal
import cameraimpl.CaptureConfig
import cameraimpl.CaptureNode
import cameraimpl.DeferrableSurface
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageReaderSource
import cameraimpl.SurfaceClosedException
import camerax.CameraX
import camerax.InitRunnable
import camerax.SurfaceRequest
import capture.ImageCaptureUseCase
import capturestate.CaptureState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.TakePictureResolver
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import components.ComponentFactory
import components.ImageCaptureRequest
import app.image3.SafeCloseImageReader
import executors.CameraExecutors
import futureadapter.Completer
import futureadapter.Resolver
import futureadapter.SafeFuture
import futures.AsyncFunction
import futures.Futures
import futures.ImmediateFailedFuture
import imagecapture.CompleterCallback
import imagecapture.ImagePipeline
import listenablefuture.ListenableFuture
import listeners.CompletionListener
import logging.Logger
import mapapi.MapController
import mapevents.CameraIdleHandler
import mapview.MapHost
import pipeline.PipelineHolder
import previewview.TextureViewImpl
import timeout.TimeoutResolver
import trackselection.SelectorParameters
import trackselection.TextTrackInfo
import trackselection.TrackInfoFactory
import trackselection.VideoTrackInfo
import tracks.StreamConfigurationWrapper
import util.MathUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a branch selector and two payloads whose types depend on which callback is invoked and,
 * for create, apply and attachCompleter, on mode.
 */
class MultiModeCallback(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : AsyncFunction, ComponentFactory, Resolver, TrackInfoFactory, OnCompleteListener<Any?>,
    GoogleMap.OnCameraIdleListener, ImageAvailableListener {

    /**
     * Builds a mode 4 instance with the camera control as first and the callback list as second,
     * the pair that attachCompleter's mode 4 branch expects.
     */
    constructor(control: CameraControlInternal?, callbacks: ArrayList<*>?, state: CaptureState?) :
        this(4, control, callbacks)

    /**
     * Builds one track info per format of the given group.
     */
    override fun create(
        rendererIndex: Int, streamConfigurations: StreamConfigurationWrapper, formatSupport: IntArray
    ): ImmutableSequence {
        // Mode 6 builds text track infos. Every other mode builds video track infos, so a wrong
        // mode here still reaches the video branch and fails on its casts.
        return when (mode) {
            6 -> {
                val parameters = first as SelectorParameters?
                val selectedAudioLanguage = second as String?
                val builder = ProviderInstanceFactory.builder()
                // One entry per track index, so formatSupport must have at least
                // streamConfigurations.length elements.
                for (trackIndex in 0 until streamConfigurations.length) {
                    builder.add(
                        TextTrackInfo(
                            rendererIndex,
                            streamConfigurations,
                            trackIndex,
                            parameters,
                            formatSupport[trackIndex],
                            selectedAudioLanguage
                        )
                    )
                }
                builder.build()
            }

            else -> {
                val parameters = first as SelectorParameters
                // Only the entry for this renderer is used, so the array must be indexed by
                // renderer.
                val mixedMimeTypeSupport = (second as IntArray)[rendererIndex]
                val viewportWidth = parameters.viewportWidth
                val viewportHeight = parameters.viewportHeight
                val orientationMayChange = parameters.viewportOrientationMayChange
                // Smallest pixel count among formats that still fill the viewport.
                var maxVideoPixelsToRetain = Int.MAX_VALUE
                // If either viewport side is Int.MAX_VALUE, the threshold stays at Int.MAX_VALUE
                // and the second loop marks every format suitable.
                if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
                    for (index in 0 until streamConfigurations.length) {
                        val format = streamConfigurations.formats[index]
                        val width = format.width
                        val height = format.height
                        if (width > 0 && height > 0) {
                            val targetWidth: Int
                            val targetHeight: Int
                            // Swap the viewport sides when the orientation may change.
                            if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                targetHeight = viewportWidth
                                targetWidth = viewportHeight
                            } else {
                                targetWidth = viewportWidth
                                targetHeight = viewportHeight
                            }
                            // Cross-multiplying compares aspect ratios without division: the side
                            // that hits the target first is kept and the other is scaled by
                            // ceiling division.
                            val scaledWidth = width * targetHeight
                            val scaledHeight = height * targetWidth
                            val point: Point
                            if (scaledWidth >= scaledHeight) {
                                point = Point(targetWidth, MathUtil.ceilDivide(scaledHeight, width))
                            } else {
                                point = Point(MathUtil.ceilDivide(scaledWidth, height), targetHeight)
                            }
                            val currentWidth = format.width
                            val pixelCount = currentWidth * height
                            // Example with a 1920x1080 target: a 3840x2160 format passes, since
                            // 3840 >= 1881 and 2160 >= 1058, and sets the threshold to 8294400. A
                            // 1280x720 format fails the width check and does not lower the
                            // threshold.
                            if (currentWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixelCount < maxVideoPixelsToRetain) {
                                maxVideoPixelsToRetain = pixelCount
                            }
                        }
                    }
                }

                val builder = ProviderInstanceFactory.builder()
                for (index in 0 until streamConfigurations.length) {
                    val format = streamConfigurations.formats[index]
                    val width = format.width
                    val pixelCount: Int
                    val height = format.height
                    // A side of -1 means an unknown size. Such a format gets pixel count -1, and
                    // it is marked unsuitable whenever a threshold was found.
                    if (width != -1 && height != -1) {
                        pixelCount = width * height
                    } else {
                        pixelCount = -1
                    }
                    // Continuing the example, formats of 1280x720 and 3840x2160 are suitable,
                    // while 7680x4320 is above 8294400 and is not.
                    val isSuitableForViewport =
                        maxVideoPixelsToRetain == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixelsToRetain
                    builder.add(
                        VideoTrackInfo(
                            rendererIndex,
                            streamConfigurations,
                            index,
                            parameters,
                            formatSupport[index],
                            mixedMimeTypeSupport,
                            isSuitableForViewport
                        )
                    )
                }
                builder.build()
            }
        }
    }

    override fun apply(input: Any?): ListenableFuture {
        return when (mode) {
            // Wraps the session future in a TimeoutResolver with a three-second limit, driven by
            // the helper's scheduler.
            0 -> {
                val helper = first as ScheduledSessionHelper
                val sessionFuture = second as SafeFuture?
                val toMillis = TimeUnit.SECONDS.toMillis(3L)
                val scheduler = helper.scheduler
                FutureAdapter.getFuture(TimeoutResolver(sessionFuture, scheduler, toMillis, 3))
            }

            1 -> {
                val session = first as SyncCaptureSessionBase?
                val deferrableSurfaces = second as ArrayList<Any?>
                val surfaces = input as List<Any?>
                Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + surfaces)
                // The checks rely on the surfaces list matching deferrableSurfaces index for
                // index. A null at position i is reported against the deferrable surface at i.
                if (surfaces.isEmpty()) {
                    ImmediateFailedFuture(IllegalArgumentException("Unable to open capture session without surfaces"), 1)
                } else if (surfaces.contains(null)) {
                    val closedException = SurfaceClosedException(
                        "Surface closed",
                        deferrableSurfaces[surfaces.indexOf(null)] as DeferrableSurface?
                    )
                    ImmediateFailedFuture(closedException, 1)
                } else {
                    Futures.immediateFuture(surfaces)
                }
            }

            else -> {
                // Capture branch: quality and rotation come only from the first capture config, so
                // an empty list throws IndexOutOfBoundsException.
                val node = first as CaptureNode
                val captureConfigs = second as ArrayList<Any?>
                val holder = node.pipelineHolder as PipelineHolder
                val qualityOptions = (captureConfigs[0] as CaptureConfig).implementationOptions
                val qualityOption = CaptureConfig.jpegQualityOption
                var quality: Any? = 100
                try {
                    // retrieveOption throws IllegalArgumentException when the option is absent.
                    // That is caught so quality stays at 100.
                    quality = qualityOptions.retrieveOption(qualityOption)
                } catch (e: IllegalArgumentException) {
                    // option not set: keep the default
                }
                val jpegQuality = quality as Int
                val rotationOptions = (captureConfigs[0] as CaptureConfig).implementationOptions
                val rotationOption = CaptureConfig.rotationOption
                var rotation: Any? = 0
                try {
                    // The same fallback applies here: an absent rotation option leaves the
                    // rotation at 0 degrees.
                    rotation = rotationOptions.retrieveOption(rotationOption)
                } catch (e: IllegalArgumentException) {
                    // option not set: keep the default
                }
                val rotationDegrees = rotation as Int
                val manager = (holder.pipeline as ImageCaptureUseCase).takePictureManager
                if (manager != null) {
                    val imagePipeline = manager.processor as ImagePipeline
                    // nonCancellationPropagating means that cancelling the returned future does
                    // not cancel the underlying take-picture future.
                    Futures.nonCancellationPropagating(
                        FutureAdapter.getFuture(TakePictureResolver(imagePipeline, jpegQuality, rotationDegrees))
                    )
                } else {
                    // Without a take-picture manager, no capture is attempted and the caller gets
                    // an already failed future.
                    ImmediateFailedFuture(Exception("Failed to take picture: pipeline is not ready."), 1)
                }
            }
        }
    }

    /**
     * The reader passed in is ignored. The listener in second always receives the
     * SafeCloseImageReader held in first.
     */
    override fun onImageAvailable(imageReader: ImageReaderSource?) {
        val reader = first as SafeCloseImageReader
        val listener = second as ImageAvailableListener
        listener.onImageAvailable(reader)
    }

    override fun create(container: ComponentContainer?): Any? {
        val name = first as String?
        val component = second as ImageCaptureRequest
        // The finally block pairs every beginSection with an endSection even when the factory
        // throws, keeping the trace sections balanced on this thread.
        try {
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun attachCompleter(completer: Completer): Any? {
        return when (mode) {
            // The callback is added to the shared list before it is registered as a listener, so
            // the list already holds it when results start arriving on the main thread. The
            // returned string serves as the label for the future.
            4 -> {
                val control = first as CameraControlInternal
                val callbacks = second as ArrayList<Any?>
                val callback = CaptureResultCallback(completer, control)
                callbacks.add(callback)
                control.addCaptureResultListener(CameraExecutors.mainThreadExecutor(), callback)
                "waitForCaptureResult"
            }

            5 -> {
                val textureView = first as TextureViewImpl
                val surface = second as Surface?
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                // The completer is handed to a CompleterCallback, so the future completes when the
                // surface request reports its result on the main thread.
                textureView.surfaceRequest.provideSurface(
                    surface,
                    CameraExecutors.mainThreadExecutor(),
                    CompleterCallback(completer, 2)
                )
                "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]"
            }

            12 -> {
                val cameraX = first as CameraX
                val context = second as Context?
                val executor = cameraX.executor
                // The timestamp is taken when the work is queued and is passed to InitRunnable
                // together with the same executor, which the runnable receives for its own use.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(InitRunnable(cameraX, context, executor, 1, completer, elapsedRealtime))
                "CameraX initInternal"
            }

            else -> {
                val request = first as SurfaceRequest
                (second as AtomicReference<Any?>).set(completer)
                "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    override fun onCameraIdle() {
        val handler = first as CameraIdleHandler?
        (second as MapHost).getCameraPosition()
        val action = handler as CameraIdleAction
        // The zoom is read from the action's map, not from second, and sent to the fragment's view
        // model as a Settings event.
        val map = action.map
        val fragment = action.fragment
        val zoom = (map as MapController).getCameraPosition().zoom
        fragment.requireViewModel().onEvent(Settings(zoom))
    }

    override fun onComplete(task: Task<Any?>) {
        val manager = first as ReviewManager
        val fragment: Fragment = second as TutorialFragment
        // A successful task must carry a ReviewInfo, because task.result is cast to it before the
        // review flow is launched.
        if (task.isSuccessful) {
            // The review info is ready: start the in-app review flow.
            val reviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
            flow.addOnCompleteListener(CompletionListener(15))
            return
        }
        // On failure the review flow is not launched. The exception is only logged, and this may
        // be the text "null" if the task carries no exception.
        Log.d("Error: ", task.exception.toString())
    }
}
