/*
 * Describes one currency as a Parcelable made of a fixed run of seven primitive and string values,
 * and it is nested inside the country and language-item parcels.
 */
package com.lcw.feature.precheckout.domain.model.country

import android.os.Parcel
import android.os.Parcelable
import creator.CountryParcelCreator

data class SupportedCurrencyUiModel(
    val currencyId: Long,
    val description: String,
    val displayOrder: Int,
    val precision: Int,
    val shortCode: String,
    val symbol: String,
    val isDefault: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currencyId)
        parcel.writeString(description)
        parcel.writeInt(displayOrder)
        parcel.writeInt(precision)
        parcel.writeString(shortCode)
        parcel.writeString(symbol)
        // isDefault is written as int 1 or 0, and it is the last value in a currency record.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CountryParcelCreator<SupportedCurrencyUiModel>(5)
    }
}
