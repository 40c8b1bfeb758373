/*
 * Holds the agreement step's texts and three flags, and writes them to a Parcel and reads them
 * back. writeToParcel and createFromParcel must use one order: five strings, then three ints, each
 * flag stored as 1 or 0. Adding or moving a property means changing both methods in step.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class AgreementUiModel(
    val illuminatingText: String,
    val agreementInfo: String,
    val orderSummaryInfo: String,
    val paymentTypeTitle: String,
    val paymentType: String,
    val isAgreementChecked: Boolean,
    val isCheckoutContractPreviewEnabled: Boolean,
    val isCheckoutContractPrewiewEnabled: Boolean
) : Parcelable {
    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(illuminatingText)
            writeString(agreementInfo)
            writeString(orderSummaryInfo)
            writeString(paymentTypeTitle)
            writeString(paymentType)
            // Booleans go in as ints, and the reader treats only 1 as true.
            writeInt(if (isAgreementChecked) 1 else 0)
            writeInt(if (isCheckoutContractPreviewEnabled) 1 else 0)
            writeInt(if (isCheckoutContractPrewiewEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AgreementUiModel> {
        override fun createFromParcel(parcel: Parcel): AgreementUiModel {
            with(parcel) {
                // Reads follow write order. orEmpty maps a null read to an empty string so the
                // properties stay non-null.
                return AgreementUiModel(
                    illuminatingText = readString().orEmpty(),
                    agreementInfo = readString().orEmpty(),
                    orderSummaryInfo = readString().orEmpty(),
                    paymentTypeTitle = readString().orEmpty(),
                    paymentType = readString().orEmpty(),
                    isAgreementChecked = readInt() == 1,
                    isCheckoutContractPreviewEnabled = readInt() == 1,
                    isCheckoutContractPrewiewEnabled = readInt() == 1,
                )
            }
        }

        /**
         * Required by Parcelable.Creator; every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<AgreementUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
