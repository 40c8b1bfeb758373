/*
 * Return state carrying a QR result model and its refund code for showing a QR bottom sheet.
 */
package app.checkout.ui

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel

data class ShowQRCodeBottomSheet(
    val qrResultUiModel: QrResultUiModel,
    val refundCode: String
) : ReturnState {
    override fun toString(): String {
        return "ShowQRCodeBottomSheet(qrResultUiModel=$qrResultUiModel, refundCode=$refundCode)"
    }
}
