/*
 * Pairs two lists of image URLs, one per size, with list-based value equality and parceling.
 */
package com.lcw.feature.product.domain.model.velneRio

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ModelCreator

/**
 * Both lists default to empty, so a model built with no arguments holds no URLs and never a null
 * list.
 */
class VelneRioImageURLListUiModel(
    val extraLargeImageUrl: List<String> = emptyList(),
    val smallImageUrl: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelneRioImageURLListUiModel) return false

        if (extraLargeImageUrl != other.extraLargeImageUrl) return false
        if (smallImageUrl != other.smallImageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = extraLargeImageUrl.hashCode()
        result = 31 * result + smallImageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelneRioImageURLListUiModel(extraLargeImageUrl=$extraLargeImageUrl, smallImageUrl=$smallImageUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as a string list, extra-large first; the reader must restore them
        // in that order or the sizes swap.
        dest.writeStringList(extraLargeImageUrl)
        dest.writeStringList(smallImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VelneRioImageURLListUiModel> = ModelCreator(8)
    }
}
