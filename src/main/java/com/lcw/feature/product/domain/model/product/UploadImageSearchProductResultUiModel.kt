/*
 * Holds an image search outcome of a file name, detected results and faces, and status fields, and
 * parcels them for the MultiParcelCreator in CREATOR.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator

data class UploadImageSearchProductResultUiModel(
    val fileName: String,
    val results: ArrayList<DetectedProductUiModel>,
    val faces: ArrayList<DetectedProductUiModel>,
    val successCode: Int,
    val errorDesc: String,
    val errorCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator<UploadImageSearchProductResultUiModel>(0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        // Each list is written as its size followed by its items inline; two results and no faces
        // give 2, both items, then 0, and the reader uses each count to know how many items to
        // rebuild.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(faces.size)
        faces.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(successCode)
        parcel.writeString(errorDesc)
        parcel.writeString(errorCode)
    }

    override fun describeContents(): Int = 0
}
