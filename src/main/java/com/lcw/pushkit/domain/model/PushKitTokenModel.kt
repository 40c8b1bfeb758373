/*
 * Parcelable result holding a nullable device token and a nullable error. The token is written as
 * a string and then the error through Java serialization, in that order, for ModelParcelCreator to
 * read back.
 */
package com.lcw.pushkit.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class PushKitTokenModel(
    val deviceToken: String?,
    val error: Throwable?,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(deviceToken)
            // A null error is written as a null marker, and a non-null one is serialized along
            // with its cause and stack trace.
            writeSerializable(error)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushKitTokenModel> =
            ModelParcelCreator(10)
    }
}
