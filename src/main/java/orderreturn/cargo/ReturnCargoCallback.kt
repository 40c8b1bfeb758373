package orderreturn.cargo

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel

/** Clicks on the cargo row of the completed return: the cargo itself, or its QR code. */
interface ReturnCargoCallback {
    fun onReturnCargoClick()

    fun onQrCodeClick(qrCodeItem: QrResultUiModel, refundCode: String)

    /** The QR tap under the name SwitchInvoker kind 14 calls it by. */
    fun onQrResult(qrCodeItem: QrResultUiModel, refundCode: String) = onQrCodeClick(qrCodeItem, refundCode)
}
