package com.obremex.obremex_sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel7.ModelParcelCreator

data class PaymentMethod(
    val alias: String?,
    val currency: String,
    val id: String,
    val name: String,
    val key: String,
    val integrationId: String,
    val live: Boolean,
    val optionalKey: String,
    val googleMerchantId: String,
) : Parcelable {
    /** The method's kind ("card", "tamara", ...), its name, as the payment sheet reads it. */
    val type: String
        get() = name

    override fun describeContents(): Int = 0
    /**
     * Write order is the read order: creator 28 must read these nine values in exactly this
     * sequence, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // alias is the only nullable field; writeString accepts null.
        writeString(alias)
        writeString(currency)
        writeString(id)
        writeString(name)
        writeString(key)
        writeString(integrationId)
        // live is sent as an int: 1 for true, 0 for false.
        writeInt(if (live) 1 else 0)
        writeString(optionalKey)
        writeString(googleMerchantId)
    }

    companion object {
        // Shared creator; the number selects which model it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = ModelParcelCreator<PaymentMethod>(28)
    }
}
