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
import androidx.databinding.g_2
import androidx.recyclerview.widget.y2_2
import androidx.work.impl.WorkDatabase

import app.file.CollectionSizing

import app.parcel.creators.CameraQuirks

import c5.PreviewImplementation

import com.google.android.gms.tasks.Continuation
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

import d5.ExecutorCompat

import dm.AppSettings

import ev.AppUpdateResult

import f0.ConfigBuilder
import f0.DeferrableSurface
import f0.MutableConfig
import f0.MutableOptionsBundle

import gk.LogUtil

import app.fonts.AccountMapper

import hb.ServiceErrorMapper

import app.tasks2.FutureCallback

import camera.zoom.TargetConfig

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

import app.preview.PreviewStreamObserver

import app.contactcustomer.ConfirmationActionListener

import app.support3.ErrorFormatter

import app.checkout.address3.UpdateInfoListener

import comment.evaluation.EvaluationViewModel
import comment.evaluation.OnDeleteClick
import comment.evaluation.OnRetryClick
import comment.evaluation.OnUpdateClick
import comment.evaluation.ProductDetailClick
import comment.evaluation.ShowSimilarProductClick
import comment.evaluation.StatusDescription

import qo0.SuccessResult

import r00.EvaluationActions

import app.callbacks2.CaptureSession
import app.callbacks2.DispatchTask

import app.core.ControllerHolder

import app.pager.bridge.ProductImageListener

import masterpass.core.ServiceCallback

import t.AddressRepository
import t.BasketSessionContext
import t.OutputConfigurationCompat

import app.checkout.returns.DeleteStoreClick
import app.checkout.returns.ReturnOptionViewModel
import app.checkout.returns.ReturnStoreClick

import tl.ServiceErrorListener

import tq.LocationCallback2

import tt.DebugLog

import v0.SurfaceViewImplementation
import v0.TextureViewImplementation

import v70.SurfaceListener

import app.util7.StringBuilders

import firebase.installation.CrashlyticsController

import orderconfirmation.ActionClick
import orderconfirmation.OrderConfirmationViewModel

import xo.GaloisField
import xo.GaloisPolynomial
import xo.ReedSolomonException

import z.CaptureUseCase
import z.SurfaceProvider
import z.SurfaceRequest

import app.cache4.LruMap

/**
 * One object serves many callback interfaces. Each method casts target to the type it needs, so a
 * kind and target pair that do not match fail with ClassCastException when that method is called.
 */
class CallbackAdapter :
    Continuation<Any?, Any?>,
    g_2,
    ResendOtpListener,
    ConfirmationActionListener,
    EvaluationActions,
    FutureCallback<Void?>,
    ProductImageListener,
    ServiceCallback,
    Transaction3DListener,
    ServiceErrorListener,
    SurfaceProvider,
    SurfaceListener,
    SuccessContinuation<AppSettings?, Void?>,
    ConfigBuilder {

    // Selects which of the callbacks this instance stands for.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Leaves target null. Callbacks that use a nullable cast then do nothing, and all others
     * throw.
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

    fun getPattern(regex: String): Pattern {
        val cache = target as y2_2
        // The lock is held only around the get and around the put, not while compiling. Two
        // threads missing on the same regex may both compile it; the later put replaces the
        // earlier, equivalent pattern.
        val cached = synchronized(cache) {
            (cache.c as LruMap<Any?, Any?>).get(regex)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            val compiled = Pattern.compile(regex)
            val lruCache = target as y2_2
            synchronized(lruCache) {
                (lruCache.c as LruMap<Any?, Any?>).put(regex, compiled)
            }
            return compiled
        }
        return pattern
    }

    override fun onDeleteClick(model: EvaluationUiModel, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(OnDeleteClick(model, position))
    }

    suspend fun fetchUpdateAvailability(): AppUpdateResult {
        val available = suspendCancellableCoroutine<Boolean> { continuation ->
            val manager = target as com.google.android.play.core.appupdate.d_2
            val service = manager.a
            val packageName = manager.b.packageName
            val logger = com.google.android.play.core.appupdate.g_2.e
            val connector = service.a_3
            val task: Task<Any?>
            if (connector == null) {
                // Without a connector, the task fails immediately with the same code that was
                // logged.
                val args = arrayOf<Any?>(-9)
                // Logs at level 6, which is Log.ERROR, only when the PlayCore tag allows it.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", LogUtil.format(logger.tag, "onError(%d)", *args))
                }
                task = Tasks.forException(com.google.android.play.core.review.a(-9))
            } else {
                logger.info("requestUpdateInfo(%s)", packageName)
                val source = TaskCompletionSource<Any?>()
                val request = com.google.android.play.core.appupdate.e_2(service, source, packageName, source)
                val dispatch = com.google.android.play.core.appupdate.e_2(connector, source, source, request)
                // The request runs on the connector's handler, and its outcome completes
                // source.task.
                connector.handler().post(dispatch)
                task = source.task
            }
            // The coroutine stays suspended until the success or the failure listener resumes it.
            val listener = UpdateInfoListener(continuation, 0)
            task.addOnSuccessListener(SuccessListenerAdapter(listener, 2))
            task.addOnFailureListener(FailureListenerAdapter(continuation))
        }
        return AppUpdateResult(available)
    }

    fun requestLocationByApi(provider: String, minTime: Long, minDistance: Float, listener: LocationCallback2) {
        Logger2.info(
            "NativeNetworkProvider",
            StringBuilders.build(minTime, "requestLocationByAPI: provider: ", provider, ", minTime: ")
                .append(", minDistance: ").append(minDistance)
                .toString()
        )
        // Every failure is swallowed and logged. Only SecurityException and
        // IllegalArgumentException get their own message; anything else keeps this default.
        var message = "deratedRequest other exception"
        try {
            (target as LocationManager).requestLocationUpdates(
                provider,
                minTime,
                minDistance,
                listener,
                Looper.getMainLooper()
            )
            // Returning here skips the error log.
            return
        } catch (e: SecurityException) {
            message = "deratedRequest SecurityException"
        } catch (e: IllegalArgumentException) {
            message = "deratedRequest IllegalArgumentException"
        } catch (e: Exception) {
        }
        Logger2.error("LocationManagerAdapter", message)
    }

    override fun onStoreClick(store: CustomerReturnStoreAddressUiModel) {
        val viewModel = target as ReturnOptionViewModel?
        viewModel?.onEvent(ReturnStoreClick(store))
    }

    // Builds a platform LocationRequest through reflection and registers the listener with it.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun requestLocationByNative(
        listener: LocationCallback2,
        request: LocationRequest,
        provider: String,
        minTime: Long,
        minDistance: Float
    ) {
        Logger2.info("NativeNetworkProvider", "requestLocationByNative begin: " + request.toString())
        // newInstance requires a public no-argument constructor. Any reflection failure propagates
        // as one of the declared exceptions.
        val requestClass = Class.forName("android.location.LocationRequest")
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
        // Each reflective call's result becomes the receiver of the next call. The chain therefore
        // relies on every setter returning the LocationRequest it configured.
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
        val platformRequest = requestClass.getMethod("setQuality", Integer.TYPE).invoke(configured, request.priority)
        val requestLocationUpdates = LocationManager::class.java.getMethod(
            "requestLocationUpdates",
            requestClass,
            LocationListener::class.java,
            Looper::class.java
        )
        val locationManager = target as LocationManager
        // Updates are delivered on the main looper.
        requestLocationUpdates.invoke(locationManager, platformRequest, listener, Looper.getMainLooper())
    }

    override fun onProductClick(productImage: Long, optionId: Long, title: String, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(
            ProductDetailClick(productImage, optionId, title, position)
        )
    }

    override fun onRetryClick() {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(OnRetryClick)
    }

    override fun onDeleteStoreClick(customerId: Long, storeCode: String) {
        val viewModel = target as ReturnOptionViewModel?
        viewModel?.onEvent(DeleteStoreClick(customerId, storeCode))
    }

    override fun onAppExceptionEvent(bundle: Bundle?) {
        (target as AnalyticsHandler as EventLogger).logEvent("clx", "_ae", bundle)
    }

    override fun onStatusDescriptionClick(status: Int, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(StatusDescription(status, position))
    }

    override fun onGalleryClick() {
        val viewModel = target as ProductDetailViewModel?
        viewModel?.onEvent(OnGalleryClick)
    }

    /**
     * kind 12 routes to MoneySendResponseListener, and every other kind routes to
     * UpdateUserMsisdnListener. An exception thrown inside onSuccess is also caught and reported
     * through onFailed as a decode failure. Gson returns null for null json, and that null is
     * passed to onSuccess.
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
                    // A null exception message becomes an empty string.
                    val message = ErrorFormatter.format(error, e.message ?: "")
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
                    val message = ErrorFormatter.format(error, e.message ?: "")
                    Loggable.pushLog(message)
                    listener.onFailed(ServiceError(error, message))
                }
            }
        }
    }

    override fun onUpdateClick(model: EvaluationUiModel, position: Int) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(OnUpdateClick(model, position))
    }

    override fun getMutableConfig(): MutableConfig {
        return target as MutableConfig
    }

    override fun onSimilarProductsClick(position: Int, optionId: List<Long>) {
        val viewModel = target as EvaluationViewModel?
        viewModel?.onEvent(ShowSimilarProductClick(optionId, position))
    }

    override fun n() {
        // The dirty bit is set under the binding's lock so that concurrent flag updates keep each
        // other's bits. The rebind is requested after the lock is released.
        val binding = synchronized(target as ContentBinding) {
            val dirtyBinding = target as ContentBinding
            dirtyBinding.dirtyFlags = dirtyBinding.dirtyFlags or 8L
            dirtyBinding
        }
        binding.requestRebind()
    }

    override fun onActionClick() {
        val viewModel = target as OrderConfirmationViewModel?
        viewModel?.onEvent(ActionClick)
    }

    /**
     * Resumes the waiting coroutine with the mapped error. A continuation accepts only one resume,
     * so a second call throws IllegalStateException.
     */
    override fun onFailed(serviceError: ServiceError) {
        (target as CancellableContinuation<Any?>).resumeWith(
            Result.failure(ServiceErrorMapper.toThrowable(serviceError))
        )
    }

    /**
     * Surfaces are released under the session lock and then cleared, so a repeated call cannot
     * decrement their use counts twice. Closing is notified before the session leaves the
     * repository.
     */
    override fun onFailure(t: Throwable) {
        val session = target as CaptureSession
        synchronized(session.lock) {
            val surfaces = session.surfaces
            if (surfaces != null) {
                for (surface in surfaces as List<DeferrableSurface>) {
                    surface.decrementUseCount()
                }
                session.surfaces = null
            }
        }
        session.closeNotifier.notifyClosed()
        val repository = session.repository
        repository.g(session)
        // The set is modified only while holding repository.b.
        synchronized(repository.b) {
            (repository.e as LinkedHashSet<Any?>).remove(session)
        }
    }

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

    override fun onPageSelected(position: Int) {
        val viewModel = target as ProductDetailViewModel?
        viewModel?.onEvent(OnProductImageClick(position))
    }

    /**
     * Uses the same kind routing as onResponse.
     */
    override fun onRequestFailed(serviceError: ServiceError) {
        when (kind) {
            12 -> (target as MoneySendResponseListener).onFailed(serviceError)
            else -> (target as UpdateUserMsisdnListener).onFailed(serviceError)
        }
    }

    /**
     * A failure is passed on unchanged unless ignoreFailure is set. On success, or on an ignored
     * failure, pending.result becomes the owner's latest. The same task is returned either way, so
     * later steps see the original outcome.
     */
    override fun then(task: Task<Any?>): Any? {
        val pending = target as PendingResult
        if (!task.isSuccessful && !pending.ignoreFailure) {
            return task
        }
        pending.owner.latest = pending.result
        return task
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // When c_2.f() is false, the request is re-posted to the main-thread executor and handled
        // there through DispatchTask with kind 21.
        if (!com.bumptech.glide.c_2.f()) {
            ExecutorCompat.mainThreadExecutor((target as PreviewView).context)
                .execute(DispatchTask(21, this, request))
            return
        }
        DebugLog.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (target as PreviewView).i = camera.getCameraInfoInternal()
        val viewport = (target as PreviewView).h
        val sensorRect = camera.getCameraInfoInternal().getSensorRect()
        Rational(sensorRect.width(), sensorRect.height())
        // The crop rect is written under the viewport's lock.
        synchronized(viewport) {
            viewport.cropRect = sensorRect
        }
        request.setTransformationInfoListener(
            ExecutorCompat.mainThreadExecutor((target as PreviewView).context),
            androidx.transition.i(this, camera, request, 11)
        )
        val previewView = target as PreviewView
        val currentImplementation = previewView.b
        val mode = previewView.a_3
        // An existing TextureViewImplementation is kept unless PreviewView.b chooses otherwise.
        // Any other current implementation is always replaced.
        if (currentImplementation !is TextureViewImplementation || PreviewView.b(request, mode)) {
            val view = target as PreviewView
            val implementation: PreviewImplementation
            if (PreviewView.b(request, view.a_3)) {
                val owner = target as PreviewView
                val surfaceImplementation = SurfaceViewImplementation(owner, owner.d)
                implementation = surfaceImplementation
                // A fresh SurfaceViewImplementation starts attached, with an empty
                // frame-completion reference.
                surfaceImplementation.surfaceDetached = false
                surfaceImplementation.nextFrameCompleter = AtomicReference()
            } else {
                val owner = target as PreviewView
                implementation = TextureViewImplementation(owner, owner.d)
            }
            view.b = implementation
        }
        val streamView = target as PreviewView
        val observer = PreviewStreamObserver(camera.getCameraInfoInternal(), streamView.f, streamView.b)
        (target as PreviewView).g.set(observer)
        camera.getCameraState().addObserver(
            ExecutorCompat.mainThreadExecutor((target as PreviewView).context),
            observer
        )
        (target as PreviewView).b.onSurfaceRequested(request, androidx.transition.i(this, observer, camera, 12))
        val parent = target as PreviewView
        // The view c is added only if it is not already a child, so repeated requests do not add
        // it twice.
        if (parent.indexOfChild(parent.c) == -1) {
            val container = target as PreviewView
            container.addView(container.c)
        }
    }

    override fun onLastImageClick(index: Int) {
        val viewModel = target as ProductDetailViewModel?
        viewModel?.onEvent(OnLastImageClick(index))
    }

    /**
     * A null response gives a ServiceError with a null message.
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

    // Reed-Solomon error correction of received, in place, using twoS error-correction codewords.
    @Throws(ReedSolomonException::class)
    fun decode(twoS: Int, received: IntArray) {
        // Syndromes and roots are computed on a copy with leading zeros trimmed. Corrections are
        // written into received at positions counted from its last index, so the trimming does not
        // shift them.
        var coefficients = received
        val galoisField = target as GaloisField
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Leading zero coefficients are dropped, so [0, 0, 5, 7] becomes [5, 7]. An all-zero array
        // becomes [0].
        if (length > 1 && received[0] == 0) {
            // Drop leading zero coefficients.
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                coefficients = IntArray(trimmedLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength)
            }
        }
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        for (i in 0 until twoS) {
            // The evaluation points are successive powers from expTable, starting at
            // generatorBase.
            val point = galoisField.expTable[galoisField.generatorBase + i]
            var evaluation: Int
            // At point 0, only the constant term, which is the last coefficient, survives.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                evaluation = 0
                for (coefficient in coefficients) {
                    GaloisField.DEFAULT_FIELD
                    evaluation = evaluation xor coefficient
                }
            } else {
                // Horner's method, working from the highest-degree coefficient down.
                evaluation = coefficients[0]
                for (j in 1 until coefficients.size) {
                    evaluation = galoisField.multiply(point, evaluation) xor coefficients[j]
                }
            }
            // Syndromes are stored highest degree first, so the syndrome at the first point lands
            // in the last slot.
            syndromeCoefficients[twoS - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // When all syndromes are zero, no error is detected and received is left as it is.
        if (noError) {
            return
        }
        // Extended Euclidean algorithm for the error locator and evaluator polynomials.
        var remainder = GaloisPolynomial(galoisField, syndromeCoefficients)
        // The Euclidean loop starts from x^twoS and the syndrome polynomial, with the
        // higher-degree one as the remainder.
        var divisor = galoisField.buildMonomial(twoS, 1)
        val zero = galoisField.zero
        if (divisor.getDegree() >= remainder.getDegree()) {
            val swap = divisor
            divisor = remainder
            remainder = swap
        }
        var t = galoisField.one
        var previousT = zero
        // Stops once the degree falls below twoS / 2; for example, with twoS = 10 it stops below
        // degree 5.
        while (divisor.getDegree() >= twoS / 2) {
            if (divisor.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val leadingInverse = galoisField.inverse(divisor.getCoefficient(divisor.getDegree()))
            var quotient = zero
            while (remainder.getDegree() >= divisor.getDegree() && !remainder.isZero()) {
                val degreeDiff = remainder.getDegree() - divisor.getDegree()
                val scale = galoisField.multiply(remainder.getCoefficient(remainder.getDegree()), leadingInverse)
                quotient = quotient.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale))
                remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))
            }
            val nextT = quotient.multiply(t).addOrSubtract(previousT)
            if (remainder.getDegree() >= divisor.getDegree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val swap = remainder
            remainder = divisor
            divisor = swap
            previousT = t
            t = nextT
        }
        // Both polynomials are divided by sigmaTilde(0) so that the locator's constant term
        // becomes 1.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = galoisField.inverse(sigmaTildeAtZero)
        val sigmaOmega = arrayOf(t.multiply(inverse), divisor.multiply(inverse))
        val errorLocator = sigmaOmega[0]
        val errorEvaluator = sigmaOmega[1]
        // Roots of the error locator give the error positions.
        val numErrors = errorLocator.getDegree()
        val errorLocations: IntArray
        // A degree-1 locator 1 + c·x yields its one location directly as c.
        if (numErrors == 1) {
            errorLocations = intArrayOf(errorLocator.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            // Tries every nonzero field element as a root. The error location is the inverse of
            // each root found.
            while (candidate < galoisField.size && found < numErrors) {
                if (errorLocator.evaluateAt(candidate) == 0) {
                    errorLocations[found] = galoisField.inverse(candidate)
                    found++
                }
                candidate++
            }
            // Fewer roots than the locator's degree means the errors cannot be placed, and
            // decoding fails.
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        // Forney's formula for the error magnitudes.
        val errorCount = errorLocations.size
        val errorMagnitudes = IntArray(errorCount)
        for (i in 0 until errorCount) {
            val xiInverse = galoisField.inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until errorCount) {
                if (i != j) {
                    val term = galoisField.multiply(errorLocations[j], xiInverse)
                    denominator = galoisField.multiply(
                        denominator,
                        if ((term and 1) == 0) term or 1 else term and 1.inv()
                    )
                }
            }
            val magnitude = galoisField.multiply(errorEvaluator.evaluateAt(xiInverse), galoisField.inverse(denominator))
            errorMagnitudes[i] = magnitude
            // With a nonzero generatorBase, each magnitude carries an extra factor of Xi^-1.
            if (galoisField.generatorBase != 0) {
                errorMagnitudes[i] = galoisField.multiply(magnitude, xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            val lastPosition = received.size - 1
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of the location counts back from the last index; for example, with 10 values
            // and a log of 3, the index is 6.
            val position = lastPosition - galoisField.logTable[location]
            // A negative index means the location lies before the start of received.
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The result must be a GeneralAccountResponse, or the cast throws.
     */
    override fun onSuccess(mpResponse: MPResponse<*>) {
        (target as CancellableContinuation<Any?>).resume(
            SuccessResult(AccountMapper.toAccount(mpResponse.result as GeneralAccountResponse))
        )
    }

    constructor(appUpdateManager: com.google.android.play.core.appupdate.d_2) {
        kind = 5
        target = appUpdateManager
    }

    /**
     * Success needs no action here; only onFailure does cleanup.
     */
    override fun onSuccess(result: Void?) {
    }

    override fun then(settings: AppSettings?): Task<Void?> {
        val holder = target as ControllerHolder
        // With null settings, no cached reports are sent, and the task still completes with null.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = holder.controller as CrashlyticsController
        CrashlyticsController.logAnalyticsAppExceptionEvents(controller)
        controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor)
        // trySetResult does not throw if the result was already set.
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 16
        target = workDatabase
    }

    /**
     * getPattern depends on this constructor, since it casts target to y2_2 and uses c as the
     * LruMap.
     */
    constructor(capacity: Int) {
        kind = 29
        val cache = y2_2(18, '\u0000')
        cache.b = capacity
        cache.c = LruMap<Any?, Any?>(cache, CollectionSizing.capacity(capacity, 4, 3, 1))
        target = cache
    }

    constructor(quirks: CameraQuirks) {
        kind = 22
        // target is null when the quirk is absent.
        target = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    constructor(cameraDevice: CameraDevice, handler: Handler) {
        kind = 15
        // From API 28, the target is an OutputConfigurationCompat, and a null cameraDevice throws
        // NullPointerException. Below 28, an AddressRepository wraps the device and the handler.
        target = if (Build.VERSION.SDK_INT >= 28) {
            OutputConfigurationCompat(Objects.requireNonNull(cameraDevice), null)
        } else {
            AddressRepository(cameraDevice, BasketSessionContext(handler))
        }
    }

    constructor() {
        kind = 27
        val bundle = MutableOptionsBundle.create()
        target = bundle
        val targetClassOption = TargetConfig.OPTION_TARGET_CLASS
        var targetName: Any? = null
        var configuredClass: Any? = null
        try {
            configuredClass = bundle.retrieveOption(targetClassOption)
        } catch (e: IllegalArgumentException) {
            // Option not set yet.
        }
        // A preset target class other than CaptureUseCase is rejected before the class is forced
        // to CaptureUseCase.
        val targetClass = configuredClass as Class<*>?
        if (targetClass != null && targetClass != CaptureUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        val options = target as MutableOptionsBundle
        options.insertOption(TargetConfig.OPTION_TARGET_CLASS, CaptureUseCase::class.java)
        val targetNameOption = TargetConfig.OPTION_TARGET_NAME
        try {
            targetName = options.retrieveOption(targetNameOption)
        } catch (e: IllegalArgumentException) {
            // Option not set yet.
        }
        // A missing name defaults to the canonical class name plus a random UUID, so each config
        // gets a distinct name.
        if (targetName == null) {
            val name = CaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insertOption(TargetConfig.OPTION_TARGET_NAME, name)
        }
    }
}
