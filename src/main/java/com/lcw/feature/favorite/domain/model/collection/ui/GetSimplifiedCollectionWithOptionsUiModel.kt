/*
 * Holds a list of favorites, a separate total count and a flag, and flattens them into a Parcel
 * and back. The write order is count, list size, each favorite through its own writeToParcel, then
 * the flag as 1 or 0. The Parcel constructor reads in that same order, so the two must change
 * together. equals and hashCode cover all three fields.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Model for simplified collection with options UI model.
 */
class GetSimplifiedCollectionWithOptionsUiModel(
    val totalCollectionOptionItemCount: Int,
    val favoriteList: List<FavoritesUiModel>,
    val isItemsStillExist: Boolean
) : Parcelable {
    /**
     * The size int must be read before the elements, because List(size) calls the element creator
     * exactly that many times. A flag int other than 1 reads as false.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        List(source.readInt()) { parcelableCreator<FavoritesUiModel>().createFromParcel(source) },
        1 == source.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(totalCollectionOptionItemCount)
        writeInt(favoriteList.size)
        favoriteList.forEach { it.writeToParcel(this, flags) }
        writeInt((if (isItemsStillExist) 1 else 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSimplifiedCollectionWithOptionsUiModel) return false

        if (totalCollectionOptionItemCount != other.totalCollectionOptionItemCount) return false
        if (favoriteList != other.favoriteList) return false
        if (isItemsStillExist != other.isItemsStillExist) return false

        return true
    }

    /**
     * A count of 0, an empty list (hash 1 under the List contract) and a true flag give 31*0+1 =
     * 1, then 31*1+1231 = 1262.
     */
    override fun hashCode(): Int {
        var result = totalCollectionOptionItemCount
        result = 31 * result + favoriteList.hashCode()
        result = 31 * result + isItemsStillExist.hashCode()
        return result
    }

    override fun toString(): String =
        "GetSimplifiedCollectionWithOptionsUiModel(totalCollectionOptionItemCount=$totalCollectionOptionItemCount, favoriteList=$favoriteList, isItemsStillExist=$isItemsStillExist)"


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSimplifiedCollectionWithOptionsUiModel> =
            object : Parcelable.Creator<GetSimplifiedCollectionWithOptionsUiModel> {
                override fun createFromParcel(source: Parcel): GetSimplifiedCollectionWithOptionsUiModel =
                    GetSimplifiedCollectionWithOptionsUiModel(source)

                override fun newArray(size: Int): Array<GetSimplifiedCollectionWithOptionsUiModel?> =
                    arrayOfNulls(size)
            }
    }


}
