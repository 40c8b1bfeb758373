/*
 * Describes a menu category with its banners, sub-items, styling and nested child categories, and
 * flattens the whole tree into a Parcel. Nested models are written inline with no type tag. Child
 * categories recurse through this same method, so whatever reads it back must follow this exact
 * order and nesting.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class CategoryUiModel(
    val ageRange: ArrayList<SubMenuItemUiModel>,
    val bottomBanners: ArrayList<SubMenuItemUiModel>,
    val colorFont: String,
    val displayOrder: Int,
    val id: Long,
    val imageUrl: String,
    val isOutlet: Boolean,
    val privateCollections: ArrayList<SubMenuItemUiModel>,
    val productGroupId: Long,
    val seeAllMenuItem: SubMenuItemUiModel,
    val submenuItems: ArrayList<SubMenuItemUiModel>,
    val submenus: ArrayList<CategoryUiModel>,
    val subtitle: String,
    val title: String,
    val topBanners: ArrayList<SubMenuItemUiModel>,
    val url: String
): Parcelable {

    /**
     * Example: a category with two submenus that have no children writes a submenus size of 2.
     * Each child's full field sequence follows, and each child writes its own submenus size as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written as a size followed by each element's own fields.
        parcel.writeInt(ageRange.size)
        ageRange.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(bottomBanners.size)
        bottomBanners.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(colorFont)
        parcel.writeInt(displayOrder)
        parcel.writeLong(id)
        parcel.writeString(imageUrl)
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(if(isOutlet) 1 else 0)
        parcel.writeInt(privateCollections.size)
        privateCollections.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(productGroupId)
        // A single item with no count before it, unlike the lists around it.
        seeAllMenuItem.writeToParcel(parcel, flags)
        parcel.writeInt(submenuItems.size)
        submenuItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(submenus.size)
        submenus.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeInt(topBanners.size)
        topBanners.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryUiModel> = UiModelCreator(17)
    }
}
