package orderdetail.ui

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason

/**
 * A one-time effect of the order detail screen, handled by OrderEffectHandler.
 */
interface OrderDetailEffect

/** A message slid down over the screen. */
data class ShowSlideDownEffect(val message: String) : OrderDetailEffect

/** The cancel reasons of the order's shipment, for the reason dialog. */
data class ShowCancelOrder(
    val orderId: Long?,
    val orderNumber: String?,
    val shippingListId: Long?,
    val cancelReasons: List<CancelReason>?,
) : OrderDetailEffect

/** The order's cancel asked for without a reason: a yes/no popup. */
data class ShowCancelOrderPopup(val orderId: Long, val orderNumber: String, val shippingListId: Long, val shippingId: Long) : OrderDetailEffect

/** A cancel asked for with [message] shown first; [returnId] is the return it cancels. */
data class ShowCancelPopup(
    val orderId: Long,
    val orderNumber: String,
    val shippingListId: Long,
    val message: String,
    val returnId: Long,
) : OrderDetailEffect

object NavigateToWelteNix : OrderDetailEffect

object NavigateBack : OrderDetailEffect

data class ShowPriteRixResendInfoBottomSheet(val orderId: Long, val phoneNumber: String?, val email: String?) : OrderDetailEffect

/** The invoice at [data], a URI, opened by the app that handles it. */
data class ShowInvoiceEffect(val data: String) : OrderDetailEffect

object ShowInvoiceFailed : OrderDetailEffect

object InvoiceSuccess : OrderDetailEffect

data class ShowRequestRejectedBottomSheetEffect(val items: List<*>) : OrderDetailEffect

data class ShowAgreementBottomSheet(val agreementTitle: String) : OrderDetailEffect

data class ShowQrCodeBottomSheetEffect(val qrResultUiModel: QrResultUiModel, val refundCode: String?) : OrderDetailEffect

data class ShowAddressDialog(val orderId: Long?, val orderNumber: String?, val orderAddressChangeableType: Int?) : OrderDetailEffect

object NavigateToProductEvaluation : OrderDetailEffect

/** The invoice asked for again. */
object OnClickInvoice : OrderAction
