/*
 * Holds every section of one order-detail component as read-only properties and writes them into
 * an Android Parcel. equals, hashCode, toString and writeToParcel all cover the same twelve
 * properties in declaration order. writeToParcel hands each nested model the same Parcel, so
 * everything lands in one unbroken stream that must be read back in exactly that order. Adding or
 * reordering a property means changing all four methods together.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable
import app.parcel7.ComponentType
import app.parcel7.ModelParcelCreator

class OrderDetailComponentUiModel(
    val componentId: Long,
    val email: String = "",
    val componentType: ComponentType,
    val info: OrderInfoDetailUiModel = OrderInfoDetailUiModel(),
    val changeAddress: String = "",
    val shipmentDetails: List<OrderShipmentDetailUiModel> = listOf(),
    val recipientDetail: OrderRecipientDetailUiModel = OrderRecipientDetailUiModel(),
    val buyerInfo: PriteRixModelUiModel = PriteRixModelUiModel(),
    val paymentDetail: OrderPaymentDetailUiModel = OrderPaymentDetailUiModel(
        0.0, "", 0.0, "", 0.0, "", 0.0, "", "", 0.0, "", 0.0, "", "", listOf(), false
    ),
    val refundDetail: OrderRefundDetailUiModel = OrderRefundDetailUiModel(listOf()),
    val cancelOrderMessage: String = "",
    val contractsDetail: OrderContractsDetailUiModel = OrderContractsDetailUiModel("", listOf()),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailComponentUiModel) return false

        // Every property takes part, so two components with the same componentId but different
        // contents are unequal. Lists match only when their items are equal and in the same order.
        if (componentId != other.componentId) return false
        if (email != other.email) return false
        if (componentType != other.componentType) return false
        if (info != other.info) return false
        if (changeAddress != other.changeAddress) return false
        if (shipmentDetails != other.shipmentDetails) return false
        if (recipientDetail != other.recipientDetail) return false
        if (buyerInfo != other.buyerInfo) return false
        if (paymentDetail != other.paymentDetail) return false
        if (refundDetail != other.refundDetail) return false
        if (cancelOrderMessage != other.cancelOrderMessage) return false
        if (contractsDetail != other.contractsDetail) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property into the running result by multiplying by 31 and adding, in the same
        // order as equals, so equal instances get equal hashes.
        var result = componentId.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + componentType.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + changeAddress.hashCode()
        result = 31 * result + shipmentDetails.hashCode()
        result = 31 * result + recipientDetail.hashCode()
        result = 31 * result + buyerInfo.hashCode()
        result = 31 * result + paymentDetail.hashCode()
        result = 31 * result + refundDetail.hashCode()
        result = 31 * result + cancelOrderMessage.hashCode()
        result = 31 * result + contractsDetail.hashCode()
        return result
    }

    override fun toString(): String {
        // These labels differ from the property names: email prints as eMail and info as
        // orderDetailInfoUiModel, so search logs by the labels.
        return "OrderDetailComponentUiModel(id=$componentId, eMail=$email, componentType=$componentType, orderDetailInfoUiModel=$info, orderDetailChangeAddressUiModel=$changeAddress, orderShipmentDetailUiModels=$shipmentDetails, orderDetailAddressUiModel=$recipientDetail, orderDetailBuyerInfoUiModel=$buyerInfo, orderDetailPaymentUiModel=$paymentDetail, orderDetailRefundUiModel=$refundDetail, cancelOrderMessage=$cancelOrderMessage, orderDetailContractsUiModel=$contractsDetail)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.componentId)
        parcel.writeString(this.email)
        // The type goes out as its name string, so reading it back has to map that name to a
        // ComponentType again.
        parcel.writeString(this.componentType.name)
        info.writeToParcel(parcel, flags)
        parcel.writeString(this.changeAddress)
        // The list is written as its size, then each element inline, so the reader learns from the
        // count how many entries to consume; an empty list writes just 0.
        parcel.writeInt(this.shipmentDetails.size)
        val listIterator = this.shipmentDetails.iterator()
        while (listIterator.hasNext()) {
            listIterator.next().writeToParcel(parcel, flags)
        }
        recipientDetail.writeToParcel(parcel, flags)
        buyerInfo.writeToParcel(parcel, flags)
        paymentDetail.writeToParcel(parcel, flags)
        refundDetail.writeToParcel(parcel, flags)
        parcel.writeString(this.cancelOrderMessage)
        contractsDetail.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailComponentUiModel> =
            ModelParcelCreator<OrderDetailComponentUiModel>(5)
    }
}
