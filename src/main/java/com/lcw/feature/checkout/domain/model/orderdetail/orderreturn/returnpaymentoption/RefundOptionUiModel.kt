/*
 * Holds refund totals as display strings, three lists of RefundPlanListUiModel entries, a
 * choice-required flag and card info. writeToParcel lays them out in one fixed order: eleven
 * strings, two count-prefixed lists, the flag as an int, the card info's four strings inline, then
 * the third count-prefixed list. Any reader must mirror this order exactly, since no field carries
 * a tag.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.ParcelCreator

data class RefundOptionUiModel(
    val totalStr: String,
    val returnShippingPriceStr: String,
    val subTotalStr: String,
    val returnAmountStr: String,
    val returnAdditionalFeePriceStr: String,
    val shippingRefundStr: String,
    val returnDifferenceStr: String,
    val returnMessageList: String,
    val briroDexUrl: String,
    val briroDexInfo: String,
    val refundMethodDescription: String,
    val refundPlanList: ArrayList<RefundPlanListUiModel>,
    val refundCreditCardList: ArrayList<RefundPlanListUiModel>,
    val isCustomerRefundMethodChoiceRequired: Boolean,
    val refundCreditCardInfo: RefundCreditCardInfoUiModel,
    val refundPlanListDto: ArrayList<RefundPlanListUiModel>,

    ) : Parcelable {

    companion object {
        // Shared creator; the index selects the model it builds
        @JvmField
        val CREATOR: Parcelable.Creator<RefundOptionUiModel> = ParcelCreator(0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalStr)
        parcel.writeString(returnShippingPriceStr)
        parcel.writeString(subTotalStr)
        parcel.writeString(returnAmountStr)
        parcel.writeString(returnAdditionalFeePriceStr)
        parcel.writeString(shippingRefundStr)
        parcel.writeString(returnDifferenceStr)
        parcel.writeString(returnMessageList)
        parcel.writeString(briroDexUrl)
        parcel.writeString(briroDexInfo)
        parcel.writeString(refundMethodDescription)
        // For example, two plans and no cards writes 2, two plan records, then 0, and the flag
        // follows directly.
        parcel.writeInt(refundPlanList.size)
        refundPlanList.iterator().forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(refundCreditCardList.size)
        refundCreditCardList.iterator().forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCustomerRefundMethodChoiceRequired) 1 else 0)
        // This is written without a count or null marker, since the property is non-null and its
        // four strings sit directly in the stream.
        refundCreditCardInfo.writeToParcel(parcel, flags)
        // refundPlanListDto comes last, after the card info, even though it holds the same item
        // type as the first list.
        parcel.writeInt(refundPlanListDto.size)
        refundPlanListDto.iterator().forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
