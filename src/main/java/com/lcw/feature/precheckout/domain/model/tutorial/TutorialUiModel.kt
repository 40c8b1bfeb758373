/*
 * Wraps an error message, the tutorial page and a status code so they can travel through a Parcel.
 * The page's fields are written inline between the error string and the status int. For that
 * reason, createFromParcel must read the page with its creator in that middle slot before it reads
 * statusCode.
 */
package com.lcw.feature.precheckout.domain.model.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialUiModel(
    val error: String,
    val tutorialPage: TutorialPageUiModel,
    val statusCode: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialUiModel> =
            object : Parcelable.Creator<TutorialUiModel> {
                override fun createFromParcel(source: Parcel): TutorialUiModel =
                    TutorialUiModel(
                        source.readString().orEmpty(),
                        TutorialPageUiModel.CREATOR.createFromParcel(source),
                        source.readInt(),
                    )

                override fun newArray(size: Int): Array<TutorialUiModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(error)
        // No length marker comes before the page, so the page reader must read exactly what this
        // call writes, or statusCode will be read from the wrong place.
        tutorialPage.writeToParcel(dest, flags)
        dest.writeInt(statusCode)
    }
}
