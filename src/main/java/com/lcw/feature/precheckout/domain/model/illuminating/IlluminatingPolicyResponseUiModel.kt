/*
 * Wraps one policy content string as a Parcelable, and that string is the only thing its parcel
 * holds.
 */
package com.lcw.feature.precheckout.domain.model.illuminating

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.UiModelCreator

data class IlluminatingPolicyResponseUiModel(
    val content: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<IlluminatingPolicyResponseUiModel>(25)
    }

}
