/*
 * Holds one language's id, name and native name, and writes them to a Parcel as a long followed by
 * two strings.
 */
package com.lcw.feature.shared.config.domain.model.language

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class LanguageUiModel(
    val languageId: Long,
    val languageName: String,
    val languageNativeName: String,
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = UiModelCreator<LanguageUiModel>(9)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel carries no field names, so a reader must take the values back in exactly this
        // order.
        dest.writeLong(languageId)
        dest.writeString(languageName)
        dest.writeString(languageNativeName)
    }
}
