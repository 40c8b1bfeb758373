package com.lcw.feature.util

import android.os.Parcel
import android.os.Parcelable
import app.ui.animation.EvaluationDialogEnumCreator

/**
 * The kind of dialog a product evaluation (comment) shows (ShowCommentWarningDialog,
 * ShowCommentResultDialog); it travels in a parcel as its constant's name, which
 * [EvaluationDialogEnumCreator] reads back.
 */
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
