package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.StoreInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.ReturnRefundUiModel

data class CargoInfoUiModel(
    val rmaCode: String,
    val rmaCodeTitle: String,
    val rmaCodeStr: String,
    val refundDateMessage: String,
    val cargoCompanyTitle: String,
    val returnRefundList: ArrayList<ReturnRefundUiModel>,
    val shippingCompanyIconUrl:String,
    val shippingCompanyName:String,
    val returnLogoUrl: String,
    val isVisibleQRCode: Boolean,
    val returnQRCodeMessage: String,
    val qrResult: QrResultUiModel?,
    val storeInfo: StoreInfoUiModel
) : Parcelable {

    /** The return's (RMA) code under the name the QR tap (SwitchInvoker kind 14) hands on. */
    val returnCode: String get() = rmaCode

    /**
     * The row's texts and images under the names the completed return's adapter reads them by:
     * the cargo section's title, the return code's label as its description, the cargo company's
     * name and logo, the return's code image, the QR code (when the QR is to be shown), the refund
     * date message as its info and the refunds as its steps.
     */
    val title: String get() = cargoCompanyTitle
    val description: String get() = rmaCodeTitle
    val cargoCompany: String get() = shippingCompanyName
    val logoUrl: String get() = shippingCompanyIconUrl
    val codeImageUrl: String get() = returnLogoUrl
    val qrCode: String get() = if (isVisibleQRCode) qrResult?.qrData.orEmpty() else ""
    val info: String get() = refundDateMessage
    val isInfoVisible: Boolean get() = refundDateMessage.isNotEmpty()
    val steps: List<ReturnRefundUiModel> get() = returnRefundList

    /**
     * The order of writes here is the data layout; the creator must read every field in exactly
     * this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rmaCode)
        dest.writeString(rmaCodeTitle)
        dest.writeString(rmaCodeStr)
        dest.writeString(refundDateMessage)
        dest.writeString(cargoCompanyTitle)
        // The size goes first so the reader knows how many items follow; an empty list writes only
        // 0.
        dest.writeInt(returnRefundList.size)
        for (returnRefund in returnRefundList) {
            dest.writeParcelable(returnRefund, flags)
        }
        dest.writeString(shippingCompanyIconUrl)
        dest.writeString(shippingCompanyName)
        dest.writeString(returnLogoUrl)
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isVisibleQRCode) 1 else 0)
        dest.writeString(returnQRCodeMessage)
        // qrResult may be null; writeParcelable then writes a null marker in place of the object.
        dest.writeParcelable(qrResult, flags)
        dest.writeParcelable(storeInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the number selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<CargoInfoUiModel?> = UiModelCreator(20)
    }
}
