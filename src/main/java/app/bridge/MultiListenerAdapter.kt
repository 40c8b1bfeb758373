/*
 * Adapts many unrelated callback interfaces onto one object whose behaviour depends on the
 * `target` it wraps and, for some callbacks, on `kind`. Each callback casts `target` to the type
 * it expects and forwards the call or a mapped event. Order-detail callbacks become
 * OrderDetailViewModel events, and home callbacks become LandingPageViewModel actions. Payment
 * callbacks go to a LoanUrlListener, AddCardListener or UpdateUserIdListener, and the
 * crash-reporting hooks write analytics breadcrumbs or send reports. `target` is set by a
 * constructor or by registerEventReceiver and must hold the type the invoked callback casts to.
 * Casts written with `?: return` or `?.` make a null target a no-op, while plain casts throw.
 */
package app.bridge

import android.content.Context
import android.media.Image
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import app.camera.QuirkRegistry
import app.checkout.events.ShipmentActionListener
import app.checkout.flow.ComponentResolver
import app.checkout.flow.ComponentStateResult
import app.checkout.returns.ReturnMethod
import app.checkout.returns.ReturnOptionClick
import app.checkout.returns.ReturnOptionViewModel
import app.crashlog.BreadcrumbTask
import app.crashlog.ComponentBinder
import app.crashlog.CrashReportController
import app.crashlog.ReportTrigger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.display.DisplayConfigurer
import app.eventsink.AnalyticsEventSink
import app.eventsource.EventReceiverSource
import app.home.callbacks.MultiCallbackAdapter
import app.home.ui.HomeComponentListener
import app.home.ui.ItemType
import app.home.ButtonClick
import app.home.ItemModelClick
import app.home.LandingPageViewModel
import orderdetail.ui.OnWelteNix
import orderdetail.ui.OnDownloadInvoiceEvent
import app.orderdetail.ui.OnMessage
import orderdetail.ui.OnProductDetailEvent
import orderdetail.ui.OnCancelReason
import app.orderdetail.ui.OnRemove
import orderdetail.ui.OnRequestRejected
import app.orderdetail.ui.OnReturn
import orderdetail.ui.OnShowQRCode
import app.orderdetail.ui.OnStatus
import app.orderdetail.ui.OnToggle
import orderdetail.ui.OrderDetailViewModel
import app.parcel.creators.AppContextHolder
import app.pattern.PatternRule
import app.payment.ErrorMessages
import app.payment.JsonResponseCallback
import app.pool.PoolEntry
import app.referrer.InstallReferrerHelper
import app.regex.RegexCache
import app.returnoption.ReturnOptionListener
import app.settings.AppSettings
import app.text.StringUtils
import app.util.CharTable
import app.home.component.ComponentKind
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel
import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.listener.AddCardListener
import com.mirovia.turkiye.listener.LoanUrlListener
import com.mirovia.turkiye.listener.UpdateUserIdListener
import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.threeD.Status3D
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

class MultiListenerAdapter
    : HomeComponentListener, LoanUrlListener, DisplayConfigurer,
    EventReceiverSource, AnalyticsEventSink, ShipmentActionListener,
    ReturnOptionListener, SuccessContinuation<AppSettings?, Void>, ComponentResolver,
    InstallReferrerStateListener, JsonResponseCallback {

    // Chooses the initial `target` in the single-argument constructor. In onRequestFailed,
    // onJsonResponse and onResponseError, the value 3 routes to AddCardListener and any other
    // value routes to UpdateUserIdListener.
    val kind: Int

    constructor(kind: Int, ref: Any?, extra: Any?) {
        this.kind = kind
        this.target = ref
    }

    // `target` stays null here until registerEventReceiver assigns it, which is the only place it
    // is set after construction.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(ref: Any?, kind: Int) {
        this.kind = kind
        this.target = ref
    }

    // Builds `target` from kind. Kind 11 looks up the ExtraSupportedSurfaceCombinationsQuirk in
    // QuirkRegistry, which may yield null. Kind 12 gives an AtomicInteger starting at 0, kind 18 a
    // RegexCache constructed with 100 for matchesPattern, and kind 17 null. Every other kind gives
    // an empty ArrayDeque pool that recycle refills.
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            11 -> QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            17 -> null
            12 -> AtomicInteger(0)
            18 -> RegexCache(100)
            else -> {
                val chars = CharTable.chars
                ArrayDeque<PoolEntry>(0)
            }
        }
    }

    // Without a primary constructor, this initializer runs before any constructor body, so the
    // assignments made in the constructors are not overwritten by it.
    var target: Any? = null

    companion object {
        @JvmStatic
        fun toEventJson(params: Bundle, event: String?): String {
            val messageObject = JSONObject()
            val paramsObject = JSONObject()
            for (key in params.keySet()) {
                val value = params.get(key)
                paramsObject.put(key, value)
            }
            messageObject.put("name", event)
            messageObject.put("parameters", paramsObject)
            return messageObject.toString()
        }
    }

    override fun onAnalyticsEvent(event: String?, params: Bundle?) {
        // The target must be the ComponentBinder set by registerEventReceiver; while it is null,
        // every analytics event is dropped.
        val receiver = this.target as ComponentBinder?
        if (receiver != null) {
            try {
                // The breadcrumb text is "$A$:" followed by the event JSON. A null params throws
                // NullPointerException, which the JSONException handler below does not catch.
                val info = "\$A\$:${toEventJson(params!!, event)}"
                val logger = receiver.logger
                // The breadcrumb time is measured relative to the logger's startTime rather than
                // as an absolute clock value.
                val elapsed = System.currentTimeMillis() - logger.startTime
                // The breadcrumb is written on the logger's background executor, so this method
                // returns before it is stored.
                logger.backgroundWorker.executor.submit(BreadcrumbTask(logger, elapsed, info, 0))
            } catch (ex: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.")
            }
        }
    }

    // An empty pattern never matches. Otherwise the compiled pattern, reused through the
    // RegexCache target from kind 18, must cover the whole input. For pattern "\d+" and input
    // "123a", lookingAt is true but matches is false, so the result is false.
    fun matchesPattern(input: CharSequence, rule: PatternRule): Boolean {
        val pattern = rule.pattern
        if (pattern.isEmpty()) return false
        val helper = this.target as RegexCache
        val matcher = helper.getOrCompilePattern(pattern).matcher(input)
        if (!matcher.lookingAt()) return false
        return matcher.matches()
    }

    // This getter, getPixelStride and planeBuffer all require `target` to be an Image.Plane passed
    // through one of the ref constructors.
    fun getRowStride(): Int {
        return (this.target as Image.Plane).rowStride
    }

    // Clearing key and value stops the pool from keeping references to them. Synchronization
    // guards the shared ArrayDeque, which is not thread-safe on its own.
    @Synchronized
    fun recycle(obj: PoolEntry) {
        obj.key = null
        obj.value = null
        (this.target as ArrayDeque<PoolEntry>).offer(obj)
    }

    fun getPixelStride(): Int {
        return (this.target as Image.Plane).pixelStride
    }

    override fun onMessageShown(message: String) {
        val ref = this.target as OrderDetailViewModel? ?: return
        ref.onEvent(OnMessage(message))
    }

    // Takes the default display from the WindowManager target and passes it to
    // builder.updateRefreshRate.
    override fun configureDisplay(builder: MultiCallbackAdapter) {
        val wm = this.target as WindowManager
        val display = wm.defaultDisplay
        builder.updateRefreshRate(display)
    }

    // The names shift here: requestId becomes rmaId, returningRequestId becomes requestId, and
    // shippingListNo becomes dispatchNo in OnDownloadInvoiceEvent.
    override fun onReturnRequested(
        requestId: Long,
        returningRequestId: Long,
        shippingListNo: String,
        success: Boolean
    ) {
        val callback = this.target as OrderDetailViewModel? ?: return
        callback.onEvent(
            OnDownloadInvoiceEvent(
                rmaId = requestId,
                requestId = returningRequestId,
                dispatchNo = shippingListNo,
                isSuccess = success
            )
        )
    }

    override fun onSelectionChanged(value: Boolean, first: Long, second: Long) {
        val handler = this.target as OrderDetailViewModel? ?: return
        handler.onEvent(OnToggle(value, first, second))
    }

    // `target` must be a function accepting ComponentStateResult?, and its return value, including
    // null, is returned unchanged.
    override fun resolve(input: ComponentStateResult?): Any? {
        val ref = this.target as (ComponentStateResult?) -> Any?
        return ref(input)
    }

    val planeBuffer: ByteBuffer
        get() = (this.target as Image.Plane).buffer

    // This method and onServiceError, onPost, both onSuccess overloads, onFailed and
    // onInternalError relay unchanged to a non-null LoanUrlListener target.
    override fun onServiceResponse(response: ServiceResponse) {
        val callback = this.target as LoanUrlListener
        callback.onServiceResponse(response)
    }

    // Only item and kind reach ItemModelClick; position and componentType are not forwarded.
    override fun onItemClick(
        item: ItemUiModel,
        kind: ItemType,
        position: Int,
        componentType: ComponentKind
    ) {
        val handler = this.target as LandingPageViewModel
        handler.onAction(ItemModelClick(item, kind))
    }

    override fun onAddressSelected(
        packageId: Long,
        cargoCompanyName: String,
        rmaCode: String
    ) {
        (this.target as OrderDetailViewModel?)?.onEvent(OnWelteNix(packageId, cargoCompanyName, rmaCode))
    }

    override fun onShipmentItemClicked(item: ShipmentItemUiModel?) {
        val dispatcher = this.target as OrderDetailViewModel? ?: return
        dispatcher.onEvent(OnProductDetailEvent(item))
    }

    override fun onRequestFailed(error: ServiceError) {
        when (this.kind) {
            3 -> (this.target as AddCardListener).onFailed(error)
            else -> (this.target as UpdateUserIdListener).onFailed(error)
        }
    }

    override fun onServiceError(error: ServiceError) {
        val callbackRef = this.target as LoanUrlListener
        callbackRef.onServiceError(error)
    }

    override fun onPost() {
        (this.target as LoanUrlListener).onPost()
    }

    override fun onSuccess(mpResponse: MPResponse) {
        (this.target as LoanUrlListener).onSuccess(mpResponse)
    }

    override fun onFailed(serviceError: ServiceError) {
        (this.target as LoanUrlListener).onFailed(serviceError)
    }

    override fun onItemsLoaded(items: List<*>) {
        val handler = this.target as OrderDetailViewModel? ?: return
        handler.onEvent(OnRequestRejected(items))
    }

    // Gson decodes body into MPResponse using the Type from com.mirovia.c_2() for kind 3, or
    // com.mirovia.t_2() otherwise. Any exception, including one thrown by the listener's own
    // onSuccess, is logged and reported to that same listener's onFailed as ResponseDecodeFailure.
    override fun onJsonResponse(body: String?) {
        when (this.kind) {
            3 -> {
                val ref = this.target as AddCardListener
                try {
                    val token: Type = com.mirovia.c_2().type
                    val parsed = Gson().fromJson<MPResponse>(body, token)
                    ref.onSuccess(parsed)
                } catch (ex: Exception) {
                    val transform = MPError.ResponseDecodeFailure
                    // A null exception message becomes an empty string before it is formatted into
                    // the error text.
                    val msg = ex.message ?: ""
                    val formatted = ErrorMessages.errorMessage(transform, msg)
                    Loggable.pushLog(formatted)
                    ref.onFailed(ServiceError(transform, formatted))
                }
                return
            }
            else -> {
                val listener = this.target as UpdateUserIdListener
                try {
                    val token: Type = com.mirovia.t_2().type
                    val parsed = Gson().fromJson<MPResponse>(body, token)
                    listener.onSuccess(parsed)
                } catch (ex: Exception) {
                    val transform = MPError.ResponseDecodeFailure
                    val msg = ex.message ?: ""
                    val formatted = ErrorMessages.errorMessage(transform, msg)
                    Loggable.pushLog(formatted)
                    listener.onFailed(ServiceError(transform, formatted))
                }
                return
            }
        }
    }

    // The target must be a ReportTrigger. A null settings value logs a warning and returns an
    // already completed task, so nothing is sent. Otherwise the returned task completes once both
    // the pending-report submission and sendReports have finished, and it fails if either one
    // fails.
    override fun then(settings: AppSettings?): Task<Void> {
        val controller = (this.target as ReportTrigger).controller
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.")
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            CrashReportController.submitPending(controller),
            controller.reportManager.sendReports(null, controller.worker.executor)
        )
    }

    override fun onInternalError(message: String) {
        val listener = this.target as LoanUrlListener
        listener.onInternalError(message)
    }

    // Replaces any earlier target. The debug line is written only when the "FirebaseCrashlytics"
    // tag is loggable at Log.DEBUG.
    override fun registerEventReceiver(receiver: ComponentBinder) {
        this.target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs")
        }
    }

    // onItemStatusUpdated sends the same OnStatus event with the same arguments.
    override fun onOptionToggled(shipmentId: String, flag: Long, value: Boolean) {
        val emitter = this.target as OrderDetailViewModel? ?: return
        emitter.onEvent(OnStatus(shipmentId, flag, value))
    }

    override fun onSuccess(result: Status3D) {
        (this.target as LoanUrlListener).onSuccess(result)
    }

    override fun onCleared() {
    }

    override fun onReturnMethodConfirmed(
        methodId: Long,
        returnMethodTitle: String,
        returnShippingCompanyModel: ReturnShippingCompanyUiModel,
        hasOption: Boolean,
        returnOptionMessageList: List<*>,
        enableFailedReason: Boolean
    ) {
        val model = this.target as ReturnOptionViewModel? ?: return
        // An id that matches no ReturnMethod entry falls back to ReturnMethod.NONE instead of
        // dropping the click.
        val method = ReturnMethod.entries.find { it.id == methodId } ?: ReturnMethod.NONE
        val event = ReturnOptionClick(
            method,
            returnMethodTitle,
            returnShippingCompanyModel,
            hasOption,
            returnOptionMessageList.filterNotNull(),
            enableFailedReason
        )
        model.onAction(event)
    }

    // No disconnect handling is needed here, because onInstallReferrerSetupFinished ends the
    // connection itself once it has finished.
    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = this.target as InstallReferrerClient
        // If CrashShieldHandler has flagged this object as crashing, the referrer is not read at
        // all.
        if (CrashShieldHandler.isObjectCrashing(this)) return

        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrerDetails: ReferrerDetails
                    try {
                        referrerDetails = client.getInstallReferrer()
                    } catch (ignored: RemoteException) {
                        // A RemoteException returns before is_referrer_updated is set, after the
                        // connection is ended.
                        try {
                            client.endConnection()
                        } catch (ignoredEnd: Exception) {
                        }
                        return
                    }
                    val referrerUrl = referrerDetails.installReferrer
                    // install_referrer is saved only when StringUtils.hasText finds "fb" or
                    // "facebook" in the referrer. is_referrer_updated is set in either case.
                    if (referrerUrl != null && (StringUtils.hasText(referrerUrl, "fb", false) || StringUtils.hasText(referrerUrl, "facebook", false))) {
                        val label = InstallReferrerHelper.label
                        AppContextHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                            .edit()
                            .putString("install_referrer", referrerUrl)
                            .apply()
                    }
                    AppContextHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
                // An unsupported feature also counts as updated. Any other response code leaves
                // is_referrer_updated unchanged.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    AppContextHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
                else -> {}
            }
            // The connection is ended after each handled or unhandled response code, and any
            // failure while ending it is ignored.
            try {
                client.endConnection()
            } catch (ignored: Exception) {
            }
        } catch (crucial: Throwable) {
            // Every Throwable from the block above goes to CrashShieldHandler instead of
            // propagating to the caller.
            CrashShieldHandler.handleThrowable(crucial, this)
            return
        }
    }

    override fun onItemStatusUpdated(shipmentId: String, flag: Long, value: Boolean) {
        (this.target as OrderDetailViewModel?)?.onEvent(OnStatus(shipmentId, flag, value))
    }

    override fun onShipmentItemRemoved(item: ShipmentItemUiModel?) {
        (this.target as OrderDetailViewModel?)?.onEvent(OnRemove(item))
    }

    // The ExceptionResponse is wrapped as an HttpStatusNotSuccess ServiceError carrying its
    // message; that message is null when error is null.
    override fun onResponseError(error: ExceptionResponse?) {
        when (this.kind) {
            3 -> (this.target as AddCardListener).onFailed(
                ServiceError(MPError.HttpStatusNotSuccess, error?.message, exceptionResponse = error)
            )
            else -> (this.target as UpdateUserIdListener).onFailed(
                ServiceError(MPError.HttpStatusNotSuccess, error?.message, exceptionResponse = error)
            )
        }
    }

    // The product id becomes the id of the OnReturn event.
    override fun onItemRemoved(product: Long) {
        val dispatcher = this.target as OrderDetailViewModel?
        dispatcher?.onEvent(OnReturn(id = product))
    }

    // The order's cancel on a shipment row (ShipmentClickAction code 6): its order id and shipment id.
    override fun onQuantityChanged(orderNumber: String, qty: Long, maxQty: Long) {
        // qty is passed as orderId and maxQty as shippingListId. This call uses onAction rather
        // than onEvent.
        val handler = this.target as OrderDetailViewModel?
        handler?.onAction(OnCancelReason(orderId = qty, orderNumber = orderNumber, shippingListId = maxQty))
    }

    override fun onReset() {
        val kind = ItemType.ShowCaseItem
    }

    override fun onProductBoxClick(product: ProductBoxUiModel) {
    }

    override fun onQrResultReceived(
        qrCodeItem: QrResultUiModel,
        refundCode: String
    ) {
        val viewModel = this.target as OrderDetailViewModel? ?: return
        viewModel.onEvent(OnShowQRCode(qrCodeItem, refundCode))
    }

    override fun onBannerPinMoved(
        product: BannerItemPinUiModel,
        xPos: Float,
        yPos: Float,
        imageView: ImageView
    ) {
        // ignored
    }

    // This cast is non-null, so a missing LandingPageViewModel target throws instead of ignoring
    // the click.
    override fun onButtonClick(model: ButtonUiModel) {
        val handler = this.target as LandingPageViewModel
        handler.onAction(ButtonClick(model))
    }
}
