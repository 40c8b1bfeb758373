/*
 * Wraps a list of countries so that the whole list can be sent through a Parcel as one value.
 */
package com.lcw.feature.precheckout.domain.model.country

import android.os.Parcel
import android.os.Parcelable
import creator.CountryParcelCreator

data class SupportedCountriesUiModel(
    val countries: ArrayList<SupportedCountryUiModel>
) : Parcelable {

    /**
     * An empty list writes only int 0, and the reader gets no country records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each element
        parcel.writeInt(countries.size)
        for (country in countries) {
            country.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CountryParcelCreator<SupportedCountriesUiModel>(3)
    }
}
