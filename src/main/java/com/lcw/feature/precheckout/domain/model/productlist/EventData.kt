/*
 * Bundles optional search and navigation keys for a product list event into a Parcelable. Nullable
 * strings are written directly, but each nullable Long is preceded by a presence int. That int is
 * 0 alone for null, or 1 followed by the value, so the fields after it stay aligned when they are
 * read back in order.
 */
package com.lcw.feature.precheckout.domain.model.productlist

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class EventData(
    val searchTag: String?,
    val categoryId: Long?,
    val genderId: Long?,
    val productGroupId: Long?,
    val modelId: Long?,
    val optionId: Long?,
    val urlPath: String?,
    val treeId: Long?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchTag)
        // For example, categoryId = 42 writes int 1 and then long 42, while null writes only int
        // 0.
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(categoryId)
        }
        if (genderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(genderId)
        }
        if (productGroupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productGroupId)
        }
        if (modelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(modelId)
        }
        if (optionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(optionId)
        }
        dest.writeString(urlPath)
        if (treeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(treeId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator<EventData>(1)
    }

}
