/*
 * Carries the favorites of one collection, their total count, a flag, and a title and message for
 * the empty state, and flattens them into a Parcel and back. The write order is count, list size
 * and elements, flag, then title and message. The Parcel constructor reads in that same order; its
 * named arguments preserve that order even though it differs from the parameter order. equals,
 * hashCode and toString compare and print all five fields.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Model class for the favorites of a collection.
 */
class GetFavoritesForCollectionUiModel(
    val totalFavoritesCount: Int,
    val emptyItemsTitle: String,
    val emptyItemsMessage: String,
    val favoriteList: List<FavoritesUiModel>,
    val isItemStillExist: Boolean
) : Parcelable {
    // Named arguments keep the reads in the order writeToParcel writes them
    constructor(source: Parcel) : this(
        totalFavoritesCount = source.readInt(),
        favoriteList = List(source.readInt()) { parcelableCreator<FavoritesUiModel>().createFromParcel(source) },
        isItemStillExist = 1 == source.readInt(),
        emptyItemsTitle = source.readString() ?: "",
        emptyItemsMessage = source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    /**
     * Each favorite writes itself through its own writeToParcel right after the size, so the
     * reader can rebuild exactly that many elements before it reads the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(totalFavoritesCount)
        writeInt(favoriteList.size)
        favoriteList.forEach { it.writeToParcel(this, flags) }
        writeInt((if (isItemStillExist) 1 else 0))
        // writeString receives these non-null texts; on the read side, a null string maps to an
        // empty one.
        writeString(emptyItemsTitle)
        writeString(emptyItemsMessage)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFavoritesForCollectionUiModel) return false

        if (totalFavoritesCount != other.totalFavoritesCount) return false
        if (favoriteList != other.favoriteList) return false
        if (isItemStillExist != other.isItemStillExist) return false
        if (emptyItemsTitle != other.emptyItemsTitle) return false
        if (emptyItemsMessage != other.emptyItemsMessage) return false

        return true
    }

    /**
     * Starts from totalFavoritesCount and multiplies by 31 before adding each later field's hash,
     * so the first field ends up weighted by 31 to the fourth, 923521.
     */
    override fun hashCode(): Int {
        var result = totalFavoritesCount
        result = 31 * result + favoriteList.hashCode()
        result = 31 * result + (isItemStillExist.hashCode())
        result = 31 * result + (emptyItemsTitle.hashCode())
        result = 31 * result + (emptyItemsMessage.hashCode())
        return result
    }

    override fun toString(): String =
        "GetFavoritesForCollectionUiModel(totalFavoritesCount=$totalFavoritesCount, favoriteList=$favoriteList, isItemStillExist=$isItemStillExist, emptyItemsTitle=$emptyItemsTitle, emptyItemsMessage=$emptyItemsMessage)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetFavoritesForCollectionUiModel> =
            object : Parcelable.Creator<GetFavoritesForCollectionUiModel> {
                override fun createFromParcel(source: Parcel): GetFavoritesForCollectionUiModel =
                    GetFavoritesForCollectionUiModel(source)

                override fun newArray(size: Int): Array<GetFavoritesForCollectionUiModel?> =
                    arrayOfNulls(size)
            }
    }
}
