/*
 * Carries one category and flattens it into an Android Parcel and back. A Parcel stores no field
 * names, so writeToParcel and the private Parcel constructor must handle the fields in exactly the
 * same order. Each list is written as its size followed by its elements, and LcwComponent and
 * LcwComponentItem write and read those elements themselves. LcwComponent in turn holds
 * CategoryComponent lists, so nested categories travel through the same code recursively.
 */
package com.lcw.feature.precheckout.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryComponent(
    val id: Long = -1,
    val title: String = "",
    val subtitle: String = "",
    val groupId: Long = 0,
    val isOutlet: Boolean = false,
    val imageUrl: String = "",
    val categoryMenus: ArrayList<LcwComponent> = arrayListOf(),
    val subItems: ArrayList<LcwComponentItem> = arrayListOf(),
    val url: String = ""
) : Parcelable {
    /** The subcategory screen reads the sub items as its category rows. */
    val categories: ArrayList<LcwComponentItem>
        get() = subItems

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryComponent> = object : Parcelable.Creator<CategoryComponent> {
            override fun createFromParcel(source: Parcel): CategoryComponent = CategoryComponent(source)
            override fun newArray(size: Int): Array<CategoryComponent?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the writer's order. A null string comes back as "", and any nonzero int comes back
     * as true for isOutlet.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        title = parcel.readString().orEmpty(),
        subtitle = parcel.readString().orEmpty(),
        groupId = parcel.readLong(),
        isOutlet = ((parcel.readInt() != 0)),
        imageUrl = parcel.readString().orEmpty(),
        categoryMenus = ArrayList<LcwComponent>().also { outList ->
            val size = parcel.readInt()
            // Reads exactly the count written first, for example 2 followed by two menu blocks. A
            // short or misaligned parcel shifts every field read after it.
            repeat(size) {
                outList.add(LcwComponent.CREATOR.createFromParcel(parcel))
            }
        },
        subItems = ArrayList<LcwComponentItem>().also { outList ->
            val size = parcel.readInt()
            repeat(size) {
                outList.add(LcwComponentItem.CREATOR.createFromParcel(parcel))
            }
        },
        url = parcel.readString().orEmpty()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeLong(groupId)
        dest.writeInt(if (isOutlet) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeInt(categoryMenus.size)
        categoryMenus.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(subItems.size)
        subItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(url)
    }
}
