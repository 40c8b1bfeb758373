/*
 * Holds two lists of collections with their total counts and two flags, and flattens them into an
 * Android Parcel and back. writeToParcel writes each count, then each list as its size followed by
 * every element written through the element's own writeToParcel, then the two flags. The Parcel
 * constructor reads the same values in exactly the same order, so any field that is added or moved
 * must change on both sides together. equals, hashCode and toString cover all six fields, which
 * gives this plain class the value semantics of a data class.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Model class for the collections list.
 */
class GetCollectionsUiModel(
    val totalCollectionsCount: Int,
    val userCollectionList: List<UserCollectionsUiModel>,
    val totalFollowingCollectionsCount: Int,
    val followingCollectionList: List<UserCollectionsUiModel>,
    val isMyItemStillExist: Boolean,
    val isFollowItemStillExist: Boolean
) : Parcelable {
    /**
     * Positional arguments follow the write order: a count, then the list length N, then N
     * elements built by the element type's creator, the same again for the second list, and
     * finally two ints where only 1 reads as true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        List(source.readInt()) { parcelableCreator<UserCollectionsUiModel>().createFromParcel(source) },
        source.readInt(),
        List(source.readInt()) { parcelableCreator<UserCollectionsUiModel>().createFromParcel(source) },
        1 == source.readInt(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(totalCollectionsCount)
        writeInt(userCollectionList.size)
        userCollectionList.forEach { it.writeToParcel(this, flags) }
        writeInt(totalFollowingCollectionsCount)
        writeInt(followingCollectionList.size)
        followingCollectionList.forEach { it.writeToParcel(this, flags) }
        // Booleans travel as ints, 1 for true and 0 for false, to match the 1 == readInt() test on
        // the read side.
        writeInt((if (isMyItemStillExist) 1 else 0))
        writeInt((if (isFollowItemStillExist) 1 else 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCollectionsUiModel) return false

        if (totalCollectionsCount != other.totalCollectionsCount) return false
        if (userCollectionList != other.userCollectionList) return false
        if (totalFollowingCollectionsCount != other.totalFollowingCollectionsCount) return false
        if (followingCollectionList != other.followingCollectionList) return false
        if (isMyItemStillExist != other.isMyItemStillExist) return false
        if (isFollowItemStillExist != other.isFollowItemStillExist) return false

        return true
    }

    /**
     * Folds the fields in with the usual multiplier 31. Boolean.hashCode gives 1231 for true and
     * 1237 for false, so two models that differ only in isMyItemStillExist end up 31 times 6, or
     * 186, apart.
     */
    override fun hashCode(): Int {
        var result = totalCollectionsCount
        result = 31 * result + userCollectionList.hashCode()
        result = 31 * result + totalFollowingCollectionsCount
        result = 31 * result + followingCollectionList.hashCode()
        result = 31 * result + isMyItemStillExist.hashCode()
        result = 31 * result + isFollowItemStillExist.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetCollectionsUiModel(" +
                "totalCollectionsCount=$totalCollectionsCount, " +
                "userCollectionList=$userCollectionList, " +
                "totalFollowingCollectionsCount=$totalFollowingCollectionsCount, " +
                "followingCollectionList=$followingCollectionList, " +
                "isMyItemStillExist=$isMyItemStillExist, " +
                "isFollowItemStillExist=$isFollowItemStillExist" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCollectionsUiModel> = object : Parcelable.Creator<GetCollectionsUiModel> {
            override fun createFromParcel(source: Parcel): GetCollectionsUiModel =
                GetCollectionsUiModel(source)

            override fun newArray(size: Int): Array<GetCollectionsUiModel?> = arrayOfNulls(size)
        }
    }
}
