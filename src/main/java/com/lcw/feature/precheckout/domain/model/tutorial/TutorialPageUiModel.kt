/*
 * Holds a tutorial page's button labels, country and region ids, culture and ordered steps, and
 * writes them into an Android Parcel by hand. writeToParcel writes the fields in constructor
 * order, then a step count, then each step's own fields. CREATOR.createFromParcel reads everything
 * back in exactly that order and hands each step to TutorialStepUiModel.CREATOR. A parcel carries
 * no field names, so the two methods must always change together.
 */
package com.lcw.feature.precheckout.domain.model.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialPageUiModel(
    val bottomButtonLogin: String,
    val bottomButtonSignUp: String,
    val bottomButtonStartShopping: String,
    val countryId: Long,
    val culture: String,
    val regionId: Long,
    val topButton: String,
    val tutorialSteps: ArrayList<TutorialStepUiModel>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialPageUiModel> =
            object : Parcelable.Creator<TutorialPageUiModel> {
                // Values are read by position alone, and a null string comes back as empty text
                // through orEmpty, so the rebuilt model never holds null labels.
                override fun createFromParcel(source: Parcel): TutorialPageUiModel =
                    TutorialPageUiModel(
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readString().orEmpty(),
                        source.readLong(),
                        source.readString().orEmpty(),
                        source.readLong(),
                        source.readString().orEmpty(),
                        ArrayList<TutorialStepUiModel>().apply {
                            // The count written before the steps tells the reader how many step
                            // records follow. For example, two steps are stored as the int 2
                            // followed by two five-field records.
                            repeat(source.readInt()) {
                                add(TutorialStepUiModel.CREATOR.createFromParcel(source))
                            }
                        },
                    )

                override fun newArray(size: Int): Array<TutorialPageUiModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(bottomButtonLogin)
        dest.writeString(bottomButtonSignUp)
        dest.writeString(bottomButtonStartShopping)
        dest.writeLong(countryId)
        dest.writeString(culture)
        dest.writeLong(regionId)
        dest.writeString(topButton)
        // Size followed by each step written in place, without per-item markers
        dest.writeInt(tutorialSteps.size)
        for (step in tutorialSteps) {
            // Each step writes its fields inline with the same flags, so the nested creator must
            // read exactly that many values.
            step.writeToParcel(dest, flags)
        }
    }
}
