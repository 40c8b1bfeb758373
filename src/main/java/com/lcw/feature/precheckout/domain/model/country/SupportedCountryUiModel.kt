/*
 * Describes one country's site, with its currencies and languages, as a Parcelable. Each field is
 * written in declaration order, and each list is written as a count followed by the records from
 * the element type's own writeToParcel. This layout is not the same as LanguageItem's: there is no
 * countryNativeName, and warehouseGroupId comes after the lists.
 */
package com.lcw.feature.precheckout.domain.model.country

import android.os.Parcel
import android.os.Parcelable
import creator.CountryParcelCreator

data class SupportedCountryUiModel(
    val areaCode: String,
    val baseUrl: String,
    val countryCode: String,
    val countryId: Long,
    val countryName: String,
    val dataCenterId: Long,
    val dataCenterName: String,
    val instanceId: Long,
    val regionId: Long,
    val siteId: Long,
    val supportedCurrencies: ArrayList<SupportedCurrencyUiModel>,
    val supportedLanguages: ArrayList<SupportedLanguageUiModel>,
    val warehouseGroupId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaCode)
        parcel.writeString(baseUrl)
        parcel.writeString(countryCode)
        parcel.writeLong(countryId)
        parcel.writeString(countryName)
        parcel.writeLong(dataCenterId)
        parcel.writeString(dataCenterName)
        parcel.writeLong(instanceId)
        parcel.writeLong(regionId)
        parcel.writeLong(siteId)
        // Lists are written as their size followed by each element
        parcel.writeInt(supportedCurrencies.size)
        for (currency in supportedCurrencies) {
            currency.writeToParcel(parcel, flags)
        }
        parcel.writeInt(supportedLanguages.size)
        for (language in supportedLanguages) {
            language.writeToParcel(parcel, flags)
        }
        // warehouseGroupId is read last, after both lists, so the reader has to consume every
        // nested record before it gets here.
        parcel.writeLong(warehouseGroupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CountryParcelCreator<SupportedCountryUiModel>(4)
    }
}
