package com.lcw.feature.checkout.domain.model.orderdetail.cancelorder

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRecipientDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel

/**
 * An order after its cancellation, with the message to show. ModelCreator kind 0 reads it back in
 * the order writeToParcel writes it.
 */
data class CancelOrder(
    val successMessage: String,
    val orderInfoDetail: OrderInfoDetailUiModel,
    val shipmentDetails: List<OrderShipmentDetailUiModel>,
    val recipientDetail: OrderRecipientDetailUiModel,
    val paymentDetail: OrderPaymentDetailUiModel,
    val refundDetail: OrderRefundDetailUiModel,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(successMessage)
        orderInfoDetail.writeToParcel(dest, flags)
        dest.writeInt(shipmentDetails.size)
        shipmentDetails.forEach { it.writeToParcel(dest, flags) }
        recipientDetail.writeToParcel(dest, flags)
        paymentDetail.writeToParcel(dest, flags)
        refundDetail.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator<CancelOrder>(0)
    }
}
