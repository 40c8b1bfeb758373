/*
 * Holds an optional message and an optional status, and supplies its own hashCode and toString. It
 * parcels the status with a presence marker ahead of the message.
 */
package com.lcw.feature.user.domain.auth.model.priterix

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator

data class ResendPriteRixUiModel(
    val message: String?,
    val status: Boolean?
):Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableModelCreator<ResendPriteRixUiModel>(7)
    }

    override fun hashCode(): Int {
        // Combines the two fields with 31 as the multiplier and uses 0 for a null field, so two
        // nulls give 0.
        return (status?.hashCode() ?: 0) * 31 + (message?.hashCode() ?: 0)
    }

    /**
     * Lists status before message, which is the reverse of the constructor order.
     */
    override fun toString(): String {
        return "ResendPriteRixUiModel(status=$status, message=$message)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing status, 1 is followed by the value
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Within this branch status is smart-cast to Boolean, so true is written as 1 and
            // false as 0.
            dest.writeInt(if (status) 1 else 0)
        }
        // A null message is passed straight to writeString, which Parcel accepts.
        dest.writeString(message)
    }
}
