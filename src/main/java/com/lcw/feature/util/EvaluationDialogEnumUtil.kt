package com.lcw.feature.util

import android.os.Parcel
import android.os.Parcelable
import app.ui.animation.EvaluationDialogEnumCreator

/** The kind of dialog the evaluation screens show; it travels by its constant's name. */
enum class EvaluationDialogEnumUtil : Parcelable {
    WARNING;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationDialogEnumUtil> = EvaluationDialogEnumCreator()
    }
}
