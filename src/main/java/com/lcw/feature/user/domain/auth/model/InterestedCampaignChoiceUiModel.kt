/*
 * Represents one campaign choice as a value, a key and a selection flag. It works both with
 * kotlinx serialization and as a Parcelable, and every field has a default, so it can be created
 * with no arguments.
 */
package com.lcw.feature.user.domain.auth.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import kotlinx.serialization.Serializable as SerializableModel

@SerializableModel
data class InterestedCampaignChoiceUiModel(
    val value: String = "",
    val key: String = "",
    val isSelected: Boolean = false
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelCreator<InterestedCampaignChoiceUiModel>(5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(key)
        // The flag is written as an int, 1 when selected and 0 otherwise, after the two strings;
        // it must be read back in that position.
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
