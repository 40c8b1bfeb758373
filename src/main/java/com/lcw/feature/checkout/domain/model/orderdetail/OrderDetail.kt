/*
 * Aggregates the full order detail from the email, order info, shipment list, recipient, payment,
 * refund and contracts models. writeToParcel writes these parts in that sequence, and each nested
 * model appends its own fields to the same Parcel. CREATOR reads them back in the same sequence
 * from the shared read position. Some parts use their hand-written CREATOR and others use
 * parcelableCreator, which resolves the CREATOR of the named class. In either case each part must
 * consume exactly what its writeToParcel wrote, or every later part is misread.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OrderDetail(
    val email: String,
    val orderInfoDetailUiModel: OrderInfoDetailUiModel,
    val orderShipmentDetailUiModels: List<OrderShipmentDetailUiModel>,
    val orderRecipientDetail: OrderRecipientDetailUiModel,
    val orderPaymentDetail: OrderPaymentDetailUiModel,
    val orderRefundDetail: OrderRefundDetailUiModel,
    val orderContractsDetail: OrderContractsDetailUiModel
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = object : Parcelable.Creator<OrderDetail> {
            override fun createFromParcel(parcel: Parcel): OrderDetail = OrderDetail(
                parcel.readString() ?: "",
                OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
                mutableListOf<OrderShipmentDetailUiModel>().apply {
                    // The shipment count comes before the shipments. An empty list was written as
                    // 0, so reading moves straight on to the recipient model.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<OrderShipmentDetailUiModel>().createFromParcel(parcel))
                    }
                },
                parcelableCreator<OrderRecipientDetailUiModel>().createFromParcel(parcel),
                OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                parcelableCreator<OrderRefundDetailUiModel>().createFromParcel(parcel),
                OrderContractsDetailUiModel.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<OrderDetail?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        orderInfoDetailUiModel.writeToParcel(dest, flags)
        // The list is written as its size followed by each item
        dest.writeInt(orderShipmentDetailUiModels.size)
        for (shipment in orderShipmentDetailUiModels) {
            shipment.writeToParcel(dest, flags)
        }
        orderRecipientDetail.writeToParcel(dest, flags)
        orderPaymentDetail.writeToParcel(dest, flags)
        orderRefundDetail.writeToParcel(dest, flags)
        orderContractsDetail.writeToParcel(dest, flags)
    }
}
