/*
 * Holds a badge's text, image URL and BadgeType and writes them to a Parcel as three strings, the
 * type by its name. ProductModelCreator built with 6 reads them back.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import badge.BadgeType
import app.product.parcel.ProductModelCreator

data class BadgesUiModel(
    val text: String = "",
    val imageUrl: String = "",
    val type: BadgeType,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgesUiModel> = ProductModelCreator(6)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(this.text)
        dest.writeString(this.imageUrl)
        // The type is stored as its constant name, so the reader must map it back to a BadgeType
        // constant.
        dest.writeString(this.type.name)
    }
}
