/*
 * Wraps a list of simplified collections and flattens it into a Parcel as its size followed by
 * each element. It rebuilds the list by reading the size and then calling
 * SimplifiedCollectionUiModel.CREATOR that many times.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class of simplified collections list UI.
 */
class GetSimplifiedCollectionsUiModel(
    val simplifiedCollectionList: List<SimplifiedCollectionUiModel>
) : Parcelable {
    /**
     * An empty list writes only a size of 0, and reading 0 yields an empty list without ever
     * calling the element creator.
     */
    constructor(source: Parcel) : this(
        List(source.readInt()) { SimplifiedCollectionUiModel.CREATOR.createFromParcel(source) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(simplifiedCollectionList.size)
        simplifiedCollectionList.forEach { it.writeToParcel(this, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSimplifiedCollectionsUiModel) return false

        if (simplifiedCollectionList != other.simplifiedCollectionList) return false

        return true
    }

    /**
     * Equality and hashing rest only on the list, so two wrappers whose elements are equal and in
     * the same order are equal.
     */
    override fun hashCode(): Int =
        simplifiedCollectionList.hashCode()

    override fun toString(): String =
        "GetSimplifiedCollectionsUiModel(simplifiedCollectionList=$simplifiedCollectionList)"


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSimplifiedCollectionsUiModel> =
            object : Parcelable.Creator<GetSimplifiedCollectionsUiModel> {
                override fun createFromParcel(source: Parcel): GetSimplifiedCollectionsUiModel =
                    GetSimplifiedCollectionsUiModel(source)

                override fun newArray(size: Int): Array<GetSimplifiedCollectionsUiModel?> =
                    arrayOfNulls(size)
            }
    }


}
