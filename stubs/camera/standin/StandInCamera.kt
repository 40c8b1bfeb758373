// Stand-in for the phone's camera under CameraX: one back camera that the manifest's CameraX
// provider names (in place of camera-camera2's, which drives the device's camera hardware). Its
// preview shows nothing; a still capture hands CameraX the JPEG bytes of the picture file that a
// test gives it (StandInCamera.picture), so the app's own capture callback decodes and uses them, and
// a frame analysis that starts gets that picture as its frame (its brightness, in YUV 4:2:0).
package camera.standin

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.graphics.SurfaceTexture
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** The picture the stand-in camera takes next: a JPEG file, given by a test. */
object StandInCamera {
    @Volatile
    var picture: File? = null

    /** Size of the one output the camera offers to each use case. */
    val SIZE = Size(640, 480)
}

/** The CameraX configuration that the manifest names as the default one. */
class StandInCameraProvider : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { StandInUseCaseConfigs() }
        .build()
}

private class StandInCameraFactory : CameraFactory {
    private val camera = StandInCameraDevice()
    override fun getCamera(cameraId: String): CameraInternal = camera
    override fun getAvailableCameraIds(): Set<String> = setOf(CAMERA_ID)
    override fun getCameraCoordinator(): CameraCoordinator = StandInCoordinator()
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource(): Observable<List<androidx.camera.core.CameraIdentifier>> =
        ConstantObservable.withValue(emptyList())
    override fun onCameraIdsUpdated(cameraIds: List<String>) = Unit
}

private const val CAMERA_ID = "0"

private class StandInCoordinator : CameraCoordinator {
    private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
    override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
    override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
    override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) = Unit
    override fun getPairedConcurrentCameraId(cameraId: String): String? = null
    override fun getCameraOperatingMode(): Int = mode
    override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
    override fun shutdown() = Unit
    override fun onCamerasUpdated(cameraIds: List<String>) = Unit
}

/** Each use case gets the one size the camera offers. */
private class StandInSurfaceManager : CameraDeviceSurfaceManager {
    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase
    ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean,
        findMaxSupportedFrameRate: Boolean
    ): SurfaceStreamSpecQueryResult = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(StandInCamera.SIZE).build() },
        emptyMap(), Int.MAX_VALUE
    )

    override fun onCamerasUpdated(cameraIds: List<String>) = Unit
}

/**
 * The defaults each use case merges with its own settings: empty session and capture settings, and
 * for a still capture the reader through which the camera hands over its picture.
 */
private class StandInUseCaseConfigs : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config {
        val config = MutableOptionsBundle.create()
        config.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
        config.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
        config.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                ImageReaderProxyProvider { width, height, format, maxImages, _ -> PictureReader(width, height, format, maxImages) })
        }
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
            config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                ImageReaderProxyProvider { width, height, format, maxImages, _ -> PictureReader(width, height, format, maxImages) })
        }
        return OptionsBundle.from(config)
    }
}

/** The still-capture output: each capture request brings the picture file's bytes out of it. */
private class PictureReader(
    private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int
) : ImageReaderProxy {
    private val surface = Surface(SurfaceTexture(0))
    private val pending = ArrayDeque<ImageProxy>()
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null

    /** Takes the picture: its JPEG bytes (or, for a frame analysis, its YUV frame) wait to be acquired and the listener hears of them. */
    fun capture(file: File) {
        val image = if (format == ImageFormat.YUV_420_888) Frame(file) else Picture(file.readBytes(), width, height, format)
        synchronized(pending) { pending.addLast(image) }
        val heard = listener ?: return
        (executor ?: Executor { it.run() }).execute { heard.onImageAvailable(this) }
    }

    override fun acquireLatestImage(): ImageProxy? = synchronized(pending) {
        pending.removeLastOrNull().also { pending.clear() }
    }
    override fun acquireNextImage(): ImageProxy? = synchronized(pending) { pending.removeFirstOrNull() }
    override fun close() { readers.remove(this) }
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getImageFormat(): Int = format
    override fun getMaxImages(): Int = maxImages
    override fun getSurface(): Surface = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }
    override fun clearOnImageAvailableListener() { listener = null }

    init { readers.add(this) }

    companion object {
        /** The open readers, by the surface that a capture request names. */
        val readers = mutableListOf<PictureReader>()
    }
}

/** One taken picture: the file's JPEG bytes as the single plane. */
private class Picture(bytes: ByteArray, private val width: Int, private val height: Int, private val format: Int) : ImageProxy {
    private val jpeg = ByteBuffer.wrap(bytes)
    private var crop = Rect(0, 0, width, height)
    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp(): Long = System.nanoTime()
        override fun getRotationDegrees(): Int = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
    }

    override fun close() = Unit
    override fun getCropRect(): Rect = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
    override fun getFormat(): Int = format
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = 0
        override fun getPixelStride(): Int = 0
        override fun getBuffer(): ByteBuffer = jpeg
    })
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): android.media.Image? = null
}

/** A frame of the picture file, in YUV 4:2:0: each pixel's brightness, with grey colour planes. */
private class Frame(file: File) : ImageProxy {
    private val width: Int
    private val height: Int
    private val planes: Array<ImageProxy.PlaneProxy>
    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp(): Long = System.nanoTime()
        override fun getRotationDegrees(): Int = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
    }

    init {
        val bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        width = bitmap.width
        height = bitmap.height
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val brightness = ByteArray(pixels.size) { i ->
            val p = pixels[i]
            ((299 * (p shr 16 and 0xff) + 587 * (p shr 8 and 0xff) + 114 * (p and 0xff)) / 1000).toByte()
        }
        val grey = ByteArray((width / 2) * (height / 2)) { 128.toByte() }
        planes = arrayOf(plane(brightness, width), plane(grey, width / 2), plane(grey.copyOf(), width / 2))
    }

    private fun plane(bytes: ByteArray, rowStride: Int) = object : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = rowStride
        override fun getPixelStride(): Int = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    override fun close() = Unit
    override fun getCropRect(): Rect = Rect(0, 0, width, height)
    override fun setCropRect(rect: Rect?) = Unit
    override fun getFormat(): Int = ImageFormat.YUV_420_888
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): android.media.Image? = null
}

/** The back camera: always open, its preview blank, its still captures read from the picture file. */
private class StandInCameraDevice : CameraInternal {
    private val state = MutableLiveData<CameraInternal.State>(CameraInternal.State.CLOSED)
    private val info = StandInCameraInfo()
    private val control = StandInCameraControl()

    override fun open() { state.postValue(CameraInternal.State.OPEN) }
    override fun close() { state.postValue(CameraInternal.State.CLOSED) }
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState(): Observable<CameraInternal.State> = ConstantObservable.withValue(CameraInternal.State.OPEN)
    /** As a camera's session starts with the use cases attached: their controls are ready, and a frame analysis gets its frame. */
    override fun attachUseCases(useCases: Collection<UseCase>) {
        open()
        useCases.forEach { it.onCameraControlReady(); it.onSessionStart() }
        val file = StandInCamera.picture ?: return
        if (useCases.any { it is androidx.camera.core.ImageAnalysis }) {
            PictureReader.readers.filter { it.imageFormat == ImageFormat.YUV_420_888 }.lastOrNull()?.capture(file)
        }
    }
    override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    override fun onUseCaseActive(useCase: UseCase) = Unit
    override fun onUseCaseInactive(useCase: UseCase) = Unit
    override fun onUseCaseUpdated(useCase: UseCase) = Unit
    override fun onUseCaseReset(useCase: UseCase) = Unit
}

private class StandInCameraControl : CameraControlInternal {
    private var flashMode = 2

    /** Each request's capture: the picture file goes out through the reader the request names. */
    override fun submitStillCaptureRequests(
        captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int
    ): ListenableFuture<List<Void?>> {
        val file = StandInCamera.picture
            ?: return Futures.immediateFailedFuture(IllegalStateException("The stand-in camera has no picture"))
        captureConfigs.forEach { config ->
            config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
            val surfaces = config.surfaces.map { it.surface.get() }
            PictureReader.readers.filter { it.surface in surfaces }.forEach { it.capture(file) }
            config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult()) }
        }
        return Futures.immediateFuture(captureConfigs.map { null })
    }

    override fun getFlashMode(): Int = flashMode
    override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
    override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) = Unit
    override fun clearZslConfig() = Unit
    override fun setZslDisabledByUserCaseConfig(disabled: Boolean) = Unit
    override fun isZslDisabledByByUserCaseConfig(): Boolean = true
    override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
    override fun addInteropConfig(config: Config) = Unit
    override fun clearInteropConfig() = Unit
    override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
    override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
        Futures.immediateFuture(FocusMeteringResult.emptyInstance())
    override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(0)
}

private class StandInCameraInfo : CameraInfoInternal {
    private val sizes = listOf(StandInCamera.SIZE)
    override fun getCameraId(): String = CAMERA_ID
    override fun getLensFacing(): Int = CameraSelector.LENS_FACING_BACK
    override fun getCameraCharacteristics(): Any = Unit
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) = Unit
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) = Unit
    override fun getCameraQuirks(): Quirks = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase(): Timebase = Timebase.UPTIME
    override fun getSupportedOutputFormats(): Set<Int> = setOf(256, 34, 35)
    override fun getSupportedResolutions(format: Int): List<Size> = sizes
    override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
    override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported(): Boolean = false
    override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
    override fun getSensorRect(): Rect = Rect(0, 0, StandInCamera.SIZE.width, StandInCamera.SIZE.height)
    override fun isPreviewStabilizationSupported(): Boolean = false
    override fun isVideoStabilizationSupported(): Boolean = false
    override fun getSensorRotationDegrees(): Int = 0
    override fun getSensorRotationDegrees(relativeRotation: Int): Int = 0
    override fun hasFlashUnit(): Boolean = false
    override fun getTorchState(): LiveData<Int> = MutableLiveData(0)
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData()
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex(): Int = 0
        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
        override fun getExposureCompensationStep(): Rational = Rational.ZERO
        override fun isExposureCompensationSupported(): Boolean = false
    }
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType(): String = CameraInfo.IMPLEMENTATION_TYPE_FAKE
}
