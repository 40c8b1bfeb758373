/*
 * Holds the installment plans for a financed amount as Gson reads them. It parcels itself by
 * writing its own fields and then handing each plan to InstallmentsPlan's writer.
 */
package com.obremex.obremex_sdk.data.model.response.souhoola3

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ModelCreator
import com.google.gson.annotations.SerializedName

data class Souhoola3InstallmentPlansResponse(
    @SerializedName("enable_down_payment") private val enableDownPayment: Boolean,
    @SerializedName("financed_amount") val financedAmount: Double,
    @SerializedName("installments_plans") val installmentsPlans: List<InstallmentsPlan>
) : Parcelable {
    /** Whether the plans were given, and the server's message when they were not (not parcelled). */
    @SerializedName("success") val isSuccess: Boolean? = null
    @SerializedName("message") val message: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enableDownPayment) 1 else 0)
        dest.writeDouble(financedAmount)
        // list size first, then each plan
        dest.writeInt(installmentsPlans.size)
        // Plans go in one after another with no marker between them. For two plans, the parcel
        // holds the int 2 and then two seven-field blocks, which must be read back in that order.
        installmentsPlans.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Souhoola3InstallmentPlansResponse> = ModelCreator(12)
    }
}
