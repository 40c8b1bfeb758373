/*
 * Carries the approval step's image and message, and writes both to a Parcel as two strings, in
 * that order.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator

data class ApprovalUiModel(
    val approvalImage: String,
    val approvalMessage: String
) : Parcelable {

    /**
     * Order matters: whatever reads this Parcel back must take approvalImage first, then
     * approvalMessage.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(approvalImage)
        dest.writeString(approvalMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading is left to the shared creator, not to a constructor in this class.
     */
    companion object {
        // Shared creator; the number selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalUiModel?> = UiModelCreator(19)
    }
}
