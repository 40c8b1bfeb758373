/*
 * Wraps a list of languages so it can be passed as a Parcelable. writeToParcel writes the entry
 * count and then each entry's own fields, and Android recreates the object through the CREATOR
 * built by UiModelCreator.
 */
package com.lcw.feature.shared.config.domain.model.language

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class CommunicationLanguage(
    val languageList: ArrayList<LanguageUiModel>
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = UiModelCreator<CommunicationLanguage>(8)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so a reader knows how many entries follow; an empty list writes only
        // 0.
        dest.writeInt(languageList.size)
        languageList.forEach { languageUiModel ->
            languageUiModel.writeToParcel(dest, flags)
        }
    }
}
