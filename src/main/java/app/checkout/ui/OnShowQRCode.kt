/*
 * UI event pairing a QR result model with a refund code; ShowQRCodeBottomSheet holds the same two
 * fields as a ReturnState.
 */
package app.checkout.ui

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel

data class OnShowQRCode(
    val qrResultUiModel: QrResultUiModel,
    val refundCode: String
) : UiEvent{
    override fun toString(): String {
        return "OnShowQRCode(qrResultUiModel=$qrResultUiModel, refundCode=$refundCode)"
    }
}
