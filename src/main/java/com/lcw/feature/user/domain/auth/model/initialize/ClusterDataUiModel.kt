/*
 * Describes one customer cluster entry by linking product group, gender, category and tree ids
 * with a creation time and a URL path. It is serializable through kotlinx serialization and is
 * also Parcelable. ClusterSegmentUiModel writes a list of these by calling writeToParcel on each
 * entry directly.
 */
package com.lcw.feature.user.domain.auth.model.initialize

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator
import kotlinx.serialization.Serializable as SerializableModel

@SerializableModel
data class ClusterDataUiModel(
    val productGroupGenderId: Long = -1,
    val clusterId: Long = -1,
    val productGroupId: Long = -1,
    val genderId: Long = -1,
    val categoryId: Long = -1,
    val creationTime: String = "",
    val treeId: Long = -1,
    val urlPath: String = "",
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<ClusterDataUiModel>(13)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productGroupGenderId)
        dest.writeLong(clusterId)
        dest.writeLong(productGroupId)
        dest.writeLong(genderId)
        dest.writeLong(categoryId)
        // creationTime stays a string and sits between categoryId and treeId. A reader must follow
        // this exact sequence of five longs, a string, a long and a string.
        dest.writeString(creationTime)
        dest.writeLong(treeId)
        dest.writeString(urlPath)
    }
}
