/*
 * Carries the comment-filter choices (text only, photo only, an optional list of key/value maps,
 * and a filter count) through a Parcel. writeToParcel stores the booleans as 1 or 0 and writes a
 * flag for whether the list is present. When the list is present, it writes the list size and
 * then, for each map, the number of entries followed by key and value string pairs. filterCount is
 * written last. createFromParcel reads this layout back step by step, in the same order.
 */
package com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model

import android.os.Parcel
import android.os.Parcelable

data class FilterNavigationUiModel(
    val onlyTextComments: Boolean,
    val onlyPhotoComments: Boolean,
    val searchFieldsList: ArrayList<HashMap<String, String>>?,
    val filterCount: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterNavigationUiModel> =
            object : Parcelable.Creator<FilterNavigationUiModel> {
                override fun createFromParcel(source: Parcel): FilterNavigationUiModel {
                    // Booleans are stored as ints, and only 1 reads back as true.
                    val onlyTextComments = source.readInt() == 1
                    val onlyPhotoComments = source.readInt() == 1
                    // The presence flag keeps a null list apart from an empty one. A flag of 1
                    // with a size of 0 rebuilds an empty ArrayList, while a flag of 0 rebuilds
                    // null.
                    val hasList = source.readInt() != 0

                    val searchFieldsList: ArrayList<HashMap<String, String>>? = if (hasList) {
                        val mapCount = source.readInt()
                        ArrayList<HashMap<String, String>>().apply {
                            repeat(mapCount) {
                                // Example: the list [{a=1, b=2}] is read as 1 (one map), then 2
                                // (entries), then "a", "1", "b", "2".
                                val keyValueSize = source.readInt()
                                val map = hashMapOf<String, String>().apply {
                                    repeat(keyValueSize) {
                                        val key = source.readString().orEmpty()
                                        val value = source.readString().orEmpty()
                                        put(key, value)
                                    }
                                }
                                add(map)
                            }
                        }
                    } else {
                        null
                    }

                    // Named arguments run in the order they are written, so the readInt for
                    // filterCount runs after all the list reads above. This matches its place as
                    // the final value written.
                    return FilterNavigationUiModel(
                        onlyTextComments = onlyTextComments,
                        onlyPhotoComments = onlyPhotoComments,
                        searchFieldsList = searchFieldsList,
                        filterCount = source.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<FilterNavigationUiModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(if (onlyTextComments) 1 else 0)
        dest.writeInt(if (onlyPhotoComments) 1 else 0)
        // searchFieldsList is a val, so after this null check the else branch can use it directly
        // as non-null.
        if (searchFieldsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(searchFieldsList.size)
            searchFieldsList.forEach { map ->
                dest.writeInt(map.size)
                // HashMap iteration order is not fixed, but each key is written right before its
                // own value, so the rebuilt map holds the same entries.
                for ((key, value) in map) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }
        }
        dest.writeInt(filterCount)
    }
}
