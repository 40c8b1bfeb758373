/*
 * An order detail event that pairs a QR result model with a refund code.
 */
package orderdetail.ui

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel

data class OnShowQRCode(
    val qrResultUiModel: QrResultUiModel,
    val refundCode: String,
) : OrderDetailEvent
