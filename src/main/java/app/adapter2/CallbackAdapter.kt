/*
 * Bundles many unrelated callbacks into one class: each instance holds a role number in kind and
 * one target object. Most methods cast target to the type they need and then forward a call or act
 * on it. Which methods are usable depends on the constructor, the companion factory or the target
 * setters, so an instance may only be passed as an interface its target supports; a mismatched
 * call fails with ClassCastException. Only onResponse, onRequestFailed and onHttpError read kind
 * at runtime, using 12 to choose between two listener types. Several methods resume a coroutine
 * continuation held in target, and a continuation takes only one resume.
 */
package app.adapter2

import android.hardware.camera2.CameraDevice
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.view.accessibility.AccessibilityNodeInfo

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.view.PreviewView
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.y2_2
import androidx.work.impl.WorkDatabase

import app.file.CollectionSizing

import androidx.camera.core.impl.Quirks

import com.google.android.gms.tasks.Continuation
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.huawei.hms.location.LocationRequest
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.mirovia.S
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.listener.MoneySendResponseListener
import com.mirovia.turkiye.listener.ResendOtpListener
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.listener.UpdateUserMsisdnListener
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import com.mirovia.turkiye.results.ValidateTransaction3DResult

import app.settings.AppSettings

import ev.AppUpdateResult

import androidx.camera.core.ExtendableBuilder
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle

import app.fonts.TypefaceLoader

import hb.ServiceErrorMapper

import androidx.camera.core.impl.utils.futures.FutureCallback

import androidx.camera.core.internal.TargetConfig

import app.productdetail2.OnGalleryClick
import app.productdetail2.OnLastImageClick
import app.productdetail2.OnProductImageClick
import app.productdetail2.ProductDetailViewModel

import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import lr.Logger2

import analytics.bridge.AnalyticsHandler
import analytics.bridge.EventLogger

import app.ui.binding.ContentBinding

import app.ui.actions.SuccessListenerAdapter

import accounts.flow.FailureListenerAdapter

import app.contactcustomer.ConfirmationActionListener

import support.errorMessage

import app.checkout.address3.UpdateInfoListener

import comment.evaluation.EvaluationViewModel
import comment.evaluation.OnDeleteClick
import comment.evaluation.OnRetryClick
import comment.evaluation.OnUpdateClick
import comment.evaluation.ProductDetailClick
import comment.evaluation.ShowSimilarProductClick
import comment.evaluation.StatusDescription

import api.SuccessResult

import r00.EvaluationActions

import app.callbacks2.CaptureSession

import app.core.ControllerHolder

import app.pager.bridge.ProductImageListener

import masterpass.core.ServiceCallback

import androidx.camera.camera2.internal.compat.CameraDeviceCompat

import app.checkout.returns.DeleteStoreClick
import app.checkout.returns.ReturnOptionViewModel
import app.checkout.returns.ReturnStoreClick

import tl.ServiceErrorListener

import tq.LocationCallback2

import v70.SurfaceListener

import app.util7.StringBuilders

import app.crashlog.CrashReportController as CrashlyticsController

import orderconfirmation.ActionClick
import orderconfirmation.OrderConfirmationViewModel

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException

import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

import app.cache4.LruMap

/**
 * The caller decides which of these interfaces it hands the instance to; only the methods that
 * match the current target can run without a cast failure.
 */
class CallbackAdapter :
    Continuation<Any?, Any?>,
    InverseBindingListener,
    ResendOtpListener,
    ConfirmationActionListener,
    EvaluationActions,
    FutureCallback<Void?>,
    ProductImageListener,
    ServiceCallback,
    Transaction3DListener,
    ServiceErrorListener,
    Preview.SurfaceProvider,
    SurfaceListener,
    SuccessContinuation<AppSettings?, Void?>,
    ExtendableBuilder<ImageCapture> {

    // Selects which of the callbacks this instance stands for.
    @JvmField
    val kind: Int

    /**
     * The state that every role shares, written by the constructors and by viewModel, callback and
     * setup, with the last write winning. Casts to a nullable view model let a null target drop
     * the event quietly, while non-null casts such as those in onResponse or onFailure throw on
     * null.
     */
    @JvmField
    var target: Any? = null

    /** The screens' names for [target]: the view model or callback that the rows report to. */
    var viewModel: Any?
        get() = target
        set(value) {
            target = value
        }

    /**
     * A second alias for target, so reading callback after setting viewModel returns the same
     * object.
     */
    var callback: Any?
        get() = target
        set(value) {
            target = value
        }

    /** The product detail screen's call that sets [target] to its view model. */
    fun setup(viewModel: Any?) {
        target = viewModel
    }

    /**
     * Leaves target null, so the view-model callbacks do nothing until viewModel, callback or
     * setup assigns it.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    companion object {
        @JvmStatic
        fun createCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): CallbackAdapter {
            // Wraps the platform's accessibility CollectionItemInfo for a cell at rowIndex and
            // columnIndex, spanning rowSpan rows and columnSpan columns, as the target of a kind 7
            // instance.
            return CallbackAdapter(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    heading,
                    selected
                ),
                7
            )
        }
    }

    /**
     * Returns a compiled Pattern for regex and reuses earlier compilations through the LruMap held
     * by the kind 29 cache target. The lock is released between the lookup and the store, so two
     * threads that both miss on the same regex may each compile it; the later put replaces the
     * earlier entry.
     */
    fun getPattern(regex: String): Pattern {
        val cache = target as y2_2
        val cached = synchronized(cache) {
            (cache.c as LruMap).get(regex)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            // An invalid regex throws PatternSyntaxException here, before anything is stored, so
            // the cache only ever holds compiled patterns.
            val compiled = Pattern.compile(regex)
            val lruCache = target as y2_2
            synchronized(lruCache) {
                (lruCache.c as LruMap).put(regex, compiled)
            }
            return compiled
        }
        return pattern
    }

    /**
     * Like the other evaluation row callbacks, this packs its arguments into one event for the
     * evaluation view model, and a null target drops the click.
     */
    override fun onDeleteClick(model: EvaluationUiModel, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(OnDeleteClick(model, position))
    }

    /**
     * Suspends until the update-info task completes. The success path passes the continuation to
     * UpdateInfoListener, which has to resume it with the Boolean, and the failure path resumes it
     * with the task's failure. The result is wrapped in AppUpdateResult. The target must be the
     * AppUpdateManager set by the kind 5 constructor.
     */
    suspend fun fetchUpdateAvailability(): AppUpdateResult {
        val available = suspendCancellableCoroutine<Boolean> { continuation ->
            // The update library's manager asks the store for the update info.
            val task = (target as AppUpdateManager).appUpdateInfo
            val listener = UpdateInfoListener(continuation, 0)
            task.addOnSuccessListener(SuccessListenerAdapter(listener, 2))
            task.addOnFailureListener(FailureListenerAdapter(continuation))
        }
        return AppUpdateResult(available)
    }

    /**
     * Registers listener for updates from provider, spaced at least minTime milliseconds and
     * minDistance meters apart, delivered on the main looper. Nothing is rethrown: a
     * SecurityException, an IllegalArgumentException or any other exception only produces one
     * error log line, and the method returns normally.
     */
    fun requestLocationByApi(provider: String, minTime: Long, minDistance: Float, listener: LocationCallback2) {
        Logger2.info(
            "NativeNetworkProvider",
            StringBuilders.build(minTime, "requestLocationByAPI: provider: ", provider, ", minTime: ")
                .append(", minDistance: ").append(minDistance)
                .toString()
        )
        // The fallback text for the generic catch, which the two specific catches replace with
        // their own text.
        var message = "deratedRequest other exception"
        try {
            (target as LocationManager).requestLocationUpdates(
                provider,
                minTime,
                minDistance,
                listener,
                Looper.getMainLooper()
            )
            // Returning on success skips the error log that follows the try.
            return
        } catch (e: SecurityException) {
            message = "deratedRequest SecurityException"
        } catch (e: IllegalArgumentException) {
            message = "deratedRequest IllegalArgumentException"
        } catch (e: Exception) {
        }
        Logger2.error("LocationManagerAdapter", message)
    }

    /**
     * The return option screen's store row, forwarded as a ReturnStoreClick action; a null target
     * ignores it.
     */
    override fun onStoreClick(store: CustomerReturnStoreAddressUiModel) {
        val viewModel = target as ReturnOptionViewModel?
        viewModel?.onAction(ReturnStoreClick(store))
    }

    // Builds a platform LocationRequest through reflection and registers the listener with it.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Copies the library request's expiration time, number of updates, fastest interval and
     * priority onto a platform android.location.LocationRequest built by reflection. Every method
     * is looked up by name at runtime, so a platform class that lacks one makes this throw
     * NoSuchMethodException to the caller before any listener is registered.
     */
    fun requestLocationByNative(
        listener: LocationCallback2,
        request: LocationRequest,
        provider: String,
        minTime: Long,
        minDistance: Float
    ) {
        Logger2.info("NativeNetworkProvider", "requestLocationByNative begin: " + request.toString())
        val requestClass = Class.forName("android.location.LocationRequest")
        // This instance is only the receiver for createFromDeprecatedProvider; the chain below
        // configures the request that call returns, not this object.
        val instance = requestClass.newInstance()
        val createFromDeprecatedProvider = requestClass.getMethod(
            "createFromDeprecatedProvider",
            String::class.java,
            java.lang.Long.TYPE,
            java.lang.Float.TYPE,
            java.lang.Boolean.TYPE
        )
        val setFastestInterval = requestClass.getMethod("setFastestInterval", java.lang.Long.TYPE)
        val setExpireAt = requestClass.getMethod("setExpireAt", java.lang.Long.TYPE)
        val setNumUpdates = requestClass.getMethod("setNumUpdates", Integer.TYPE)
        // Read from the inside out: create from provider, minTime and minDistance with the final
        // Boolean false, then setExpireAt, setNumUpdates, setFastestInterval and setProvider. Each
        // call's return value is the receiver of the next, so every setter has to return the
        // request object.
        val configured = requestClass.getMethod("setProvider", String::class.java)
            .invoke(
                setFastestInterval.invoke(
                    setNumUpdates.invoke(
                        setExpireAt.invoke(
                            createFromDeprecatedProvider.invoke(instance, provider, minTime, minDistance, false),
                            request.expirationTime
                        ),
                        request.numUpdates
                    ),
                    request.fastestInterval
                ),
                provider
            )
        // The library priority is passed as the quality int unchanged; no mapping between the two
        // value sets happens here.
        val platformRequest = requestClass.getMethod("setQuality", Integer.TYPE).invoke(configured, request.priority)
        val requestLocationUpdates = LocationManager::class.java.getMethod(
            "requestLocationUpdates",
            requestClass,
            LocationListener::class.java,
            Looper::class.java
        )
        val locationManager = target as LocationManager
        // Updates are delivered on the main looper, the same as in requestLocationByApi.
        requestLocationUpdates.invoke(locationManager, platformRequest, listener, Looper.getMainLooper())
    }

    /**
     * Arguments go into ProductDetailClick in the same order they arrive: image, option id, title,
     * position.
     */
    override fun onProductClick(productImage: Long, optionId: Long, title: String, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(
            ProductDetailClick(productImage, optionId, title, position)
        )
    }

    /** The return option screen's names for [onStoreClick] and [onDeleteStoreClick]. */
    fun onStoreAddressSelected(store: CustomerReturnStoreAddressUiModel) = onStoreClick(store)

    /**
     * The argument named storeId here becomes the customerId of DeleteStoreClick.
     */
    fun onStoreCodeSelected(storeId: Long, storeCode: String) = onDeleteStoreClick(storeId, storeCode)

    /**
     * OnRetryClick carries no data, so the same event object is sent on every retry.
     */
    override fun onRetryClick() {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(OnRetryClick)
    }

    /**
     * Sends DeleteStoreClick with the customer id and store code; a null target ignores it.
     */
    override fun onDeleteStoreClick(customerId: Long, storeCode: String) {
        val viewModel = target as ReturnOptionViewModel?
        viewModel?.onAction(DeleteStoreClick(customerId, storeCode))
    }

    /**
     * Logs the app-exception event "_ae" with origin "clx" through the analytics target; a null
     * bundle is passed through unchanged.
     */
    override fun onAppExceptionEvent(bundle: Bundle?) {
        (target as AnalyticsHandler as EventLogger).logEvent("clx", "_ae", bundle)
    }

    override fun onStatusDescriptionClick(status: Int, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(StatusDescription(status, position))
    }

    override fun onGalleryClick() {
        val viewModel = target as ProductDetailViewModel?
        viewModel?.handleEvent(OnGalleryClick)
    }

    /**
     * Decodes json with Gson into the type captured by a type token. Kind 12 reports to the
     * money-send listener and every other kind to the update-msisdn listener. onSuccess runs
     * inside the try, so an exception from the listener itself also turns into a
     * ResponseDecodeFailure, which is logged and then passed to onFailed. A null json makes Gson
     * return null, so onSuccess(null) is called. A null exception message becomes an empty string.
     */
    override fun onResponse(json: String?) {
        when (kind) {
            12 -> {
                val listener = target as MoneySendResponseListener
                try {
                    val type = S().type
                    listener.onSuccess(Gson().fromJson(json, type))
                } catch (e: Exception) {
                    val error = MPError.ResponseDecodeFailure
                    val message = errorMessage(error, e.message ?: "")
                    Loggable.pushLog(message)
                    listener.onFailed(ServiceError(error, message))
                }
            }
            else -> {
                val listener = target as UpdateUserMsisdnListener
                try {
                    val type = com.mirovia.v_2().type
                    listener.onSuccess(Gson().fromJson(json, type))
                } catch (e: Exception) {
                    val error = MPError.ResponseDecodeFailure
                    val message = errorMessage(error, e.message ?: "")
                    Loggable.pushLog(message)
                    listener.onFailed(ServiceError(error, message))
                }
            }
        }
    }

    /**
     * Sends OnUpdateClick with the row model and its position to the evaluation view model.
     */
    override fun onUpdateClick(model: EvaluationUiModel, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(OnUpdateClick(model, position))
    }

    /**
     * Lets the camera library's extenders write into the same kind 27 options bundle that build()
     * later reads.
     */
    override fun getMutableConfig(): MutableConfig {
        return target as MutableConfig
    }

    /** The capture use case of the options set here (kind 27), built by the camera library. */
    override fun build(): ImageCapture = ImageCapture.Builder.fromConfig(target as MutableConfig).build()

    /**
     * The parameter order is position then optionId, but ShowSimilarProductClick takes optionId
     * first.
     */
    override fun onSimilarProductsClick(position: Int, optionId: List<Long>) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(ShowSimilarProductClick(optionId, position))
    }

    /**
     * Two-way binding hook. Under the binding's lock it ORs 8 into dirtyFlags, leaving other
     * pending bits as they are: for example, flags 3 become 11. requestRebind is called after the
     * lock is released.
     */
    override fun onChange() {
        val binding = synchronized(target as ContentBinding) {
            val dirtyBinding = target as ContentBinding
            dirtyBinding.dirtyFlags = dirtyBinding.dirtyFlags or 8L
            dirtyBinding
        }
        binding.requestRebind()
    }

    /** The order confirmation's contact row: the same action as [onActionClick]. */
    fun onContactCustomerClick() = onActionClick()

    /**
     * OrderConfirmationViewModel receives ActionClick; a null target drops it.
     */
    override fun onActionClick() {
        val viewModel = target as OrderConfirmationViewModel?
        viewModel?.onEvent(ActionClick)
    }

    /**
     * Resumes the waiting coroutine with the throwable mapped from serviceError. If the
     * continuation was already resumed through onSuccess, a second resume throws
     * IllegalStateException.
     */
    override fun onFailed(serviceError: ServiceError) {
        (target as CancellableContinuation<Any?>).resumeWith(
            Result.failure(ServiceErrorMapper.toThrowable(serviceError))
        )
    }

    /**
     * Failure path of the capture session's future. Under the session lock it releases the
     * session's surfaces, and it notifies closure and updates the repository only after that lock
     * is released.
     */
    override fun onFailure(t: Throwable) {
        val session = target as CaptureSession
        synchronized(session.lock) {
            val surfaces = session.surfaces
            if (surfaces != null) {
                // Each surface is decremented once, and the list is then cleared, so a repeated
                // failure finds null and decrements nothing.
                for (surface in surfaces as List<DeferrableSurface>) {
                    surface.decrementUseCount()
                }
                session.surfaces = null
            }
        }
        session.closeNotifier.notifyClosed()
        val repository = session.repository
        repository.g(session)
        synchronized(repository.b) {
            (repository.e as LinkedHashSet<Any?>).remove(session)
        }
    }

    /**
     * All four Transaction3DListener methods pass their argument straight to a target that
     * implements the same interface.
     */
    override fun onInternalError(str: String?) {
        (target as Transaction3DListener).onInternalError(str)
    }

    override fun onServiceError(serviceError: ServiceError) {
        (target as Transaction3DListener).onServiceError(serviceError)
    }

    override fun onServiceResponse(serviceResponse: ServiceResponse?) {
        (target as Transaction3DListener).onServiceResponse(serviceResponse)
    }

    override fun onSuccess(validateTransaction3DResult: ValidateTransaction3DResult?) {
        (target as Transaction3DListener).onSuccess(validateTransaction3DResult)
    }

    /**
     * Selecting a gallery page is reported as an OnProductImageClick event at that position.
     */
    override fun onPageSelected(position: Int) {
        val viewModel = target as ProductDetailViewModel?
        viewModel?.onEvent(OnProductImageClick(position))
    }

    /**
     * Picks the listener with the same kind 12 rule as onResponse and passes the error on
     * unchanged.
     */
    override fun onRequestFailed(serviceError: ServiceError) {
        when (kind) {
            12 -> (target as MoneySendResponseListener).onFailed(serviceError)
            else -> (target as UpdateUserMsisdnListener).onFailed(serviceError)
        }
    }

    /**
     * The outcome is recorded when the task succeeded, or when it failed and ignoreFailure is set:
     * pending.result is copied into owner.latest. In every case the task itself is returned, so
     * the next continuation sees the original success or failure.
     */
    override fun then(task: Task<Any?>): Any? {
        val pending = target as PendingResult
        if (!task.isSuccessful && !pending.ignoreFailure) {
            return task
        }
        pending.owner.latest = pending.result
        return task
    }

    // The preview view's own surface provider picks the surface or texture implementation and
    // observes the camera's stream state.
    override fun onSurfaceRequested(request: SurfaceRequest) {
        (target as PreviewView).surfaceProvider.onSurfaceRequested(request)
    }

    /**
     * Sends the tapped index to the product detail view model as OnLastImageClick.
     */
    override fun onLastImageClick(index: Int) {
        val viewModel = target as ProductDetailViewModel?
        viewModel?.onEvent(OnLastImageClick(index))
    }

    /**
     * Wraps the HTTP error as HttpStatusNotSuccess, carrying the response's message. A null
     * response gives both a null message and a null exceptionResponse.
     */
    override fun onHttpError(response: ExceptionResponse?) {
        when (kind) {
            12 -> (target as MoneySendResponseListener).onFailed(
                ServiceError(
                    MPError.HttpStatusNotSuccess,
                    response?.message,
                    exceptionResponse = response
                )
            )
            else -> (target as UpdateUserMsisdnListener).onFailed(
                ServiceError(
                    MPError.HttpStatusNotSuccess,
                    response?.message,
                    exceptionResponse = response
                )
            )
        }
    }

    // Reed-Solomon error correction of received, in place, using twoS error-correction codewords
    // (the barcode library's decoder over the field in target).
    @Throws(ReedSolomonException::class)
    fun decode(twoS: Int, received: IntArray) {
        // Throws ReedSolomonException when received holds more symbol errors than twoS codewords
        // can correct, which is twoS / 2; for example, twoS = 10 corrects at most 5.
        ReedSolomonDecoder(target as GenericGF).decode(received, twoS)
    }

    /**
     * The general constructor: target is stored as given and can be any of the types the methods
     * cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Resumes the coroutine with a SuccessResult. A result that is not a GeneralAccountResponse
     * throws ClassCastException before the resume happens.
     */
    override fun onSuccess(mpResponse: MPResponse) {
        (target as CancellableContinuation<Any?>).resume(
            SuccessResult(TypefaceLoader.toAccountResult(mpResponse.result as GeneralAccountResponse))
        )
    }

    /** A one-time code was sent again: the waiting coroutine resumes with an empty success. */
    override fun onSuccess() {
        (target as CancellableContinuation<Any?>).resume(SuccessResult(null))
    }

    /**
     * The source of update info for fetchUpdateAvailability.
     */
    constructor(appUpdateManager: AppUpdateManager) {
        kind = 5
        target = appUpdateManager
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * Startup continuation for cached crash reports. With null settings it logs a warning and
     * completes without sending anything. Otherwise it logs the app exception events, sends the
     * reports on the controller's background executor and marks unsent reports as handled.
     * trySetResult returns false instead of throwing if that was already done.
     */
    override fun then(settings: AppSettings?): Task<Void?> {
        val holder = target as ControllerHolder
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = holder.controller as CrashlyticsController
        CrashlyticsController.logAnalyticsAppExceptionEvents(controller)
        controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor)
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 16
        target = workDatabase
    }

    /**
     * The only constructor that creates the cache getPattern reads, so getPattern only works on
     * instances built here; capacity is stored on the cache and also sizes the LruMap.
     */
    constructor(capacity: Int) {
        kind = 29
        val cache = y2_2(18, 0)
        cache.b = capacity
        cache.c = LruMap(cache, CollectionSizing.capacity(capacity, 4, 3, 1))
        target = cache
    }

    /**
     * target is null when quirks has no CaptureSessionOnClosedNotCalledQuirk, hence the nullable
     * cast.
     */
    constructor(quirks: Quirks) {
        kind = 22
        target = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    constructor(cameraDevice: CameraDevice, handler: Handler) {
        kind = 15
        // The camera library's compat wrapper: from API 28 it wraps the device alone, below 28 the
        // device and the handler; a null cameraDevice throws NullPointerException.
        target = CameraDeviceCompat.toCameraDeviceCompat(Objects.requireNonNull(cameraDevice), handler)
    }

    /**
     * Prepares an ImageCapture options bundle for build(). A preset target class other than
     * ImageCapture is rejected. The bundle is new, so both options are normally absent: the class
     * becomes ImageCapture and the name becomes its canonical name, a dash and a random UUID.
     */
    constructor() {
        kind = 27
        val bundle = MutableOptionsBundle.create()
        target = bundle
        val targetClassOption = TargetConfig.OPTION_TARGET_CLASS
        var targetName: Any? = null
        var configuredClass: Any? = null
        try {
            // An absent option throws IllegalArgumentException, which is caught so the value stays
            // null.
            configuredClass = bundle.retrieveOption(targetClassOption)
        } catch (e: IllegalArgumentException) {
            // Option not set yet.
        }
        val targetClass = configuredClass as Class<*>?
        if (targetClass != null && targetClass != ImageCapture::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        val options = target as MutableOptionsBundle
        options.insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageCapture::class.java)
        val targetNameOption = TargetConfig.OPTION_TARGET_NAME
        try {
            targetName = options.retrieveOption(targetNameOption)
        } catch (e: IllegalArgumentException) {
            // Option not set yet.
        }
        // A name that was already set is kept; only a missing name is replaced, so separate
        // builders each get a distinct default.
        if (targetName == null) {
            val name = ImageCapture::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insertOption(TargetConfig.OPTION_TARGET_NAME, name)
        }
    }
}
