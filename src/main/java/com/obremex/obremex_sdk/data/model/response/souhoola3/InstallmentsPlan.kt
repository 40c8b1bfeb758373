/*
 * Holds one installment option that Gson fills from its JSON keys. It writes that option into a
 * Parcel field by field in a fixed order, and the companion's creator must read the fields back in
 * that same order.
 */
package com.obremex.obremex_sdk.data.model.response.souhoola3

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ModelCreator
import com.google.gson.annotations.SerializedName

data class InstallmentsPlan(
    @SerializedName("adminFees") val adminFees: Double,
    @SerializedName("hasOffer") private val hasOffer: Boolean,
    @SerializedName("installment") val installment: Int,
    @SerializedName("isSelected") private val isSelected: Boolean,
    @SerializedName("offerCode") private val offerCode: String,
    @SerializedName("offerDescription") private val offerDescription: String,
    @SerializedName("tenure") val tenure: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(adminFees)
        // Booleans travel as the int 1 or 0, so a reader has to turn the int back into a Boolean.
        dest.writeInt(if (hasOffer) 1 else 0)
        dest.writeInt(installment)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(offerCode)
        dest.writeString(offerDescription)
        dest.writeInt(tenure)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentsPlan> = ModelCreator(11)
    }
}
