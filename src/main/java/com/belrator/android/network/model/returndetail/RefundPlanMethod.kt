/*
 * Makes a single nullable refund plan method string Parcelable so it can pass through Bundles and
 * Intents.
 */
package com.belrator.android.network.model.returndetail

import android.os.Parcel
import android.os.Parcelable

class RefundPlanMethod(
    var refundPlanMethod: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(refundPlanMethod)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RefundPlanMethod> = object : Parcelable.Creator<RefundPlanMethod> {
            // Reads back the one string writeToParcel wrote; any added field must be written and
            // read in the same order.
            override fun createFromParcel(`in`: Parcel): RefundPlanMethod {
                return RefundPlanMethod(`in`.readString())
            }

            override fun newArray(size: Int): Array<RefundPlanMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
