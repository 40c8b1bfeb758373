/*
 * Carries an optional icon URL, title and text for a recommendation note, all nullable, with
 * null-aware equality and hashing.
 */
package com.lcw.feature.product.domain.model.widget

import android.os.Parcel
import app.parcel6.UiModelCreator

class RecommendationInfoUiModel(
    val iconUrl: kotlin.String?,
    val title: kotlin.String?,
    val text: kotlin.String?
) : android.os.Parcelable
{
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<RecommendationInfoUiModel> = UiModelCreator(26)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a model with all three fields null hashes to 0.
        var result = iconUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationInfoUiModel) return false

        if (iconUrl != other.iconUrl) return false
        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    override fun toString(): String {
        return "RecommendationInfoUiModel(iconUrl=$iconUrl, title=$title, text=$text)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go straight to writeString, which also records null, so no separate presence
        // flag is needed here, unlike the widget model's nullable non-string fields.
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeString(text)
    }
}
