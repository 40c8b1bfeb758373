/*
 * Carries a quick filter's active flag and the property and property-value ids it targets, written
 * to a parcel as an int followed by two longs.
 */
package com.lcw.feature.precheckout.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel7.ModelParcelCreator

data class MaterialQuickFilterUiModel(
    val isActiveMaterialQuickFilter: Boolean,
    val propertyId: Long,
    val propertyValueId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, ahead of the ids, and the ids must be read back in this
        // same order.
        dest.writeInt(if (isActiveMaterialQuickFilter) 1 else 0)
        dest.writeLong(propertyId)
        dest.writeLong(propertyValueId)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<MaterialQuickFilterUiModel>(25)
    }

}
