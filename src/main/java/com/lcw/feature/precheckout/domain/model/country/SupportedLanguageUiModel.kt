/*
 * Describes one language and its translations as a Parcelable, and it is nested in the country and
 * language-item lists. Its fields come in the same order as LanguageItem's language part, but with
 * languageNativeName added after languageName.
 */
package com.lcw.feature.precheckout.domain.model.country

import android.os.Parcel
import android.os.Parcelable
import creator.CountryParcelCreator

data class SupportedLanguageUiModel(
    val culture: String,
    val isDefault: Boolean,
    val isRTL: Boolean,
    val languageId: Long,
    val languageName: String,
    val languageNativeName: String,
    val localizationKey: String,
    val shortLangCode: String,
    val translates: TranslatesUiModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(culture)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isRTL) 1 else 0)
        parcel.writeLong(languageId)
        parcel.writeString(languageName)
        parcel.writeString(languageNativeName)
        parcel.writeString(localizationKey)
        parcel.writeString(shortLangCode)
        // The translations follow directly, with no size or null marker, so the reader has to read
        // exactly what TranslatesUiModel wrote.
        translates.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CountryParcelCreator<SupportedLanguageUiModel>(6)
    }
}
