/*
 * Holds one tutorial step's text, two image URLs and step number, and writes them to a Parcel and
 * reads them back in a fixed field order. TutorialPageUiModel stores these records back to back
 * with no separators, so any new field must be added at the same position in both writeToParcel
 * and createFromParcel.
 */
package com.lcw.feature.precheckout.domain.model.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialStepUiModel(
    val description: String,
    val expandedImageUrl: String,
    val imageUrl: String,
    val step: Int,
    val title: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialStepUiModel> =
            object : Parcelable.Creator<TutorialStepUiModel> {
                // Reads description, expandedImageUrl, imageUrl, step and title by position, and
                // turns any null string into empty text.
                override fun createFromParcel(source: Parcel): TutorialStepUiModel =
                    TutorialStepUiModel(
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readInt(),
                        source.readString().orEmpty(),
                    )

                override fun newArray(size: Int): Array<TutorialStepUiModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(description)
        dest.writeString(expandedImageUrl)
        dest.writeString(imageUrl)
        // The step number sits between imageUrl and title, which matches where readInt is called
        // in the creator.
        dest.writeInt(step)
        dest.writeString(title)
    }
}
