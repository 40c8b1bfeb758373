/*
 * Describes a home page component with its items, top contents, products and personalization
 * settings, and writes it to a Parcel field by field in declaration order. Items and top contents
 * write their own fields inline. Products are typed only as Parcelable, so they go through
 * writeParcelable.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class ComponentUiModel(
    val id: Long,
    val isBannerHorizontal: Boolean,
    val isSpecialResolution: Boolean,
    val items: ArrayList<ItemUiModel>,
    val mainTitle: String,
    val name: String,
    val typeId: Long,
    val typeName: String,
    val topContents: ArrayList<HomepageContentUiModel>,
    val products: ArrayList<Parcelable>,
    val personalizationMaxItemSize: Int,
    val personalizationTag: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt((if (isBannerHorizontal) 1 else 0))
        parcel.writeInt((if (isSpecialResolution) 1 else 0))
        // Lists are written as a size followed by each element.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(mainTitle)
        parcel.writeString(name)
        parcel.writeLong(typeId)
        parcel.writeString(typeName)
        parcel.writeInt(topContents.size)
        topContents.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(products.size)
        // writeParcelable also records each element's class name, so the list may mix concrete
        // types. An empty list writes only its size, 0.
        products.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(personalizationMaxItemSize)
        parcel.writeString(personalizationTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentUiModel> = UiModelCreator(18)
    }
}
