/*
 * Groups a customer's id with that customer's cluster entries, personalized category tree ids and
 * tag patterns, and writes them to a Parcel in that order. Each list forms its own section, so the
 * three can be told apart when read.
 */
package com.lcw.feature.user.domain.auth.model.initialize

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

data class ClusterSegmentUiModel(
    val customerId: Long,
    val customerClusterData: ArrayList<ClusterDataUiModel>,
    val personalizedCategoryTreeIdList: ArrayList<Long>,
    val personalizedTagPatternList: ArrayList<String>
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<ClusterSegmentUiModel>(14)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        // Each ClusterDataUiModel is written inline after this count rather than as a typed
        // Parcelable, so no class name goes into the parcel.
        dest.writeInt(customerClusterData.size)
        customerClusterData.forEach { clusterData ->
            clusterData.writeToParcel(dest, flags)
        }
        // Tree ids go out as a count and then one long each; ids 5 and 9 write 2, 5, 9.
        dest.writeInt(personalizedCategoryTreeIdList.size)
        personalizedCategoryTreeIdList.forEach { treeId ->
            dest.writeLong(treeId)
        }
        // writeStringList stores its own length before the strings, so no separate count is
        // written here.
        dest.writeStringList(personalizedTagPatternList)
    }
}
