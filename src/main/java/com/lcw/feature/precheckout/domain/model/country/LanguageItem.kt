/*
 * Holds one country's site settings together with one language's settings as a single flat value
 * that Android can put into a Parcel. writeToParcel writes each field in declaration order and
 * hands the currency list, the language list and the translations object to those types' own
 * writeToParcel methods. Rebuilding is left to the shared CountryParcelCreator. A Parcel carries
 * no field names, so whatever reads it must read the same types in the same order.
 */
package com.lcw.feature.precheckout.domain.model.country

import android.os.Parcel
import android.os.Parcelable
import creator.CountryParcelCreator

/**
 * Ids default to -1 and lists to empty, so an instance built with no arguments can still be
 * written out.
 */
data class LanguageItem(
    val type: Int = 0,
    val areaCode: String = "",
    val baseUrl: String = "",
    val countryCode: String = "",
    val countryId: Long = -1,
    val countryName: String = "",
    val countryNativeName: String = "",
    val dataCenterId: Long = -1,
    val dataCenterName: String = "",
    val instanceId: Long = -1,
    val regionId: Long = -1,
    val siteId: Long = -1,
    val warehouseGroupId: Long = -1,
    val supportedCurrencies: ArrayList<SupportedCurrencyUiModel> = arrayListOf(),
    val supportedLanguages: ArrayList<SupportedLanguageUiModel> = arrayListOf(),
    val culture: String = "",
    val isDefault: Boolean = false,
    val isRTL: Boolean = false,
    val languageId: Long = -1,
    val languageName: String = "",
    val localizationKey: String = "",
    val shortLangCode: String = "",
    val translates: TranslatesUiModel = TranslatesUiModel()
) : Parcelable {

    /**
     * Adding, removing or reordering a field here shifts every later value, so the reading side
     * must change with it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(areaCode)
        parcel.writeString(baseUrl)
        parcel.writeString(countryCode)
        parcel.writeLong(countryId)
        parcel.writeString(countryName)
        parcel.writeString(countryNativeName)
        parcel.writeLong(dataCenterId)
        parcel.writeString(dataCenterName)
        parcel.writeLong(instanceId)
        parcel.writeLong(regionId)
        parcel.writeLong(siteId)
        parcel.writeLong(warehouseGroupId)
        // Lists are written as their size followed by each element
        parcel.writeInt(supportedCurrencies.size)
        for (currency in supportedCurrencies) {
            currency.writeToParcel(parcel, flags)
        }
        parcel.writeInt(supportedLanguages.size)
        for (language in supportedLanguages) {
            language.writeToParcel(parcel, flags)
        }
        parcel.writeString(culture)
        // A boolean is stored as int 1 or 0.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isRTL) 1 else 0)
        parcel.writeLong(languageId)
        parcel.writeString(languageName)
        parcel.writeString(localizationKey)
        parcel.writeString(shortLangCode)
        // The translations are written inline, with no size or null marker before them.
        translates.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CountryParcelCreator<LanguageItem>(2)
    }
}
