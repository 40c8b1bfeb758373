/*
 * Carries the display strings, URLs and nested models of a completed return, and moves them
 * through an Android Parcel by hand. writeToParcel emits the fields in one fixed order, and the
 * Parcel constructor reads them back in exactly that order. A field added to, moved in or dropped
 * from only one of the two shifts every later read. Nested lists, the store info and the optional
 * QR result are written through their own types' writeToParcel and read through their CREATORs.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn

import android.os.Parcel
import android.os.Parcelable

import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * Both lists are nullable in the type, but the Parcel constructor always builds them, possibly
 * empty. writeToParcel needs them non-null: a null list makes it throw NullPointerException at its
 * !!.
 */
data class CompleteReturnUiModel(
    val returnAddress: String,
    val returnAddressLabel: String,
    val returnCodeLabel: String,
    val returnMessage: String,
    val rmaCode: Long,
    val rmaCodeStr: String,
    val returnTitle: String,
    val returnPaymentInfo: String,
    val briroDexInfo: String,
    val wireInfo: String,
    val creditCardInfo: String,
    val giftCardInfo: String,
    val cargoMessageUrl: String,
    val cargoTitle: String,
    val cargoMessageClickableText: String,
    val createReturnSuccessMessage: String,
    val shippingCompanyTrackingUrl: String,
    val cargoMessage: String,
    val infoMessageList: ArrayList<InfoMessageUiModel>?,
    val refundDateMessage: String,
    val returnCode: String,
    val packageMessage: String,
    val returnDateMessage: String,
    val storeName: String,
    val storeAddress: String,
    val storePhone: String,
    val shippingCompanyName: String,
    val shippingMessage: String,
    val shippingMessageClickable: String,
    val successIconUrl: String,
    val returnRefundList: ArrayList<ReturnRefundUiModel>?,
    val shippingCompanyIconUrl: String,
    val storeInfoTitle: String,
    val infoTitle: String,
    val storeInfo: StoreInfoUiModel,
    val returnLogoUrl: String = "",
    val isVisibleQRCode: Boolean,
    val returnQRCodeMessage: String,
    val qrResult: QrResultUiModel?,
    val autoReturnUrl: String = ""

) : Parcelable {
    /**
     * Each readString().orEmpty() turns a null string into "", so a String field written as null
     * comes back empty. Every argument is passed here, so the defaults of returnLogoUrl and
     * autoReturnUrl never apply.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt().let { size ->
            ArrayList<InfoMessageUiModel>(size).apply {
                // With a written size of 2, this reads two items of four strings each, eight
                // strings in all, before refundDateMessage. A negative size makes the ArrayList
                // constructor throw.
                repeat(size) { add(InfoMessageUiModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt().let { size ->
            ArrayList<ReturnRefundUiModel>(size).apply {
                // Each ReturnRefundUiModel takes two strings, so a size of 3 uses six strings
                // before shippingCompanyIconUrl is read.
                repeat(size) { add(ReturnRefundUiModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        StoreInfoUiModel.CREATOR.createFromParcel(parcel),
        parcel.readString().orEmpty(),
        parcel.readInt() == 1,
        parcel.readString().orEmpty(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<QrResultUiModel>().createFromParcel(parcel) },
        parcel.readString().orEmpty(),
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(returnAddress)
        p.writeString(returnAddressLabel)
        p.writeString(returnCodeLabel)
        p.writeString(returnMessage)
        p.writeLong(rmaCode)
        p.writeString(rmaCodeStr)
        p.writeString(returnTitle)
        p.writeString(returnPaymentInfo)
        p.writeString(briroDexInfo)
        p.writeString(wireInfo)
        p.writeString(creditCardInfo)
        p.writeString(giftCardInfo)
        p.writeString(cargoMessageUrl)
        p.writeString(cargoTitle)
        p.writeString(cargoMessageClickableText)
        p.writeString(createReturnSuccessMessage)
        p.writeString(shippingCompanyTrackingUrl)
        p.writeString(cargoMessage)
        // Lists are written as their size followed by each item's own fields
        val infoMessages = infoMessageList!!
        // The size must come before the items, because the reader sizes its ArrayList and its loop
        // count from it.
        p.writeInt(infoMessages.size)
        for (infoMessage in infoMessages) {
            infoMessage.writeToParcel(p, flags)
        }
        p.writeString(refundDateMessage)
        p.writeString(returnCode)
        p.writeString(packageMessage)
        p.writeString(returnDateMessage)
        p.writeString(storeName)
        p.writeString(storeAddress)
        p.writeString(storePhone)
        p.writeString(shippingCompanyName)
        p.writeString(shippingMessage)
        p.writeString(shippingMessageClickable)
        p.writeString(successIconUrl)
        // An empty list writes only the 0 and no item fields.
        val returnRefunds = returnRefundList!!
        p.writeInt(returnRefunds.size)
        for (returnRefund in returnRefunds) {
            returnRefund.writeToParcel(p, flags)
        }
        p.writeString(shippingCompanyIconUrl)
        p.writeString(storeInfoTitle)
        p.writeString(infoTitle)
        // It is written inline with no presence flag, since storeInfo is non-null. Its three
        // strings sit between infoTitle and returnLogoUrl.
        storeInfo.writeToParcel(p, flags)
        p.writeString(returnLogoUrl)
        // The reader treats only 1 as true, so any other stored value reads back as false.
        p.writeInt(if (isVisibleQRCode) 1 else 0)
        p.writeString(returnQRCodeMessage)
        // The flag comes first so the reader knows whether QrResultUiModel fields follow. With 0,
        // no QrResultUiModel fields are read.
        if (qrResult == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            qrResult.writeToParcel(p, flags)
        }
        p.writeString(autoReturnUrl)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelables. It forwards to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CompleteReturnUiModel> {
        override fun createFromParcel(parcel: Parcel): CompleteReturnUiModel {
            return CompleteReturnUiModel(parcel)
        }

        override fun newArray(size: Int): Array<CompleteReturnUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
