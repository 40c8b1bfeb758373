package orderreturn.cargo

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel

/** Clicks on the cargo row of the completed return: the cargo itself, or its QR code. */
interface ReturnCargoCallback {
    fun onReturnCargoClick()

    fun onQrCodeClick(qrCodeItem: QrResultUiModel, refundCode: String)
}
