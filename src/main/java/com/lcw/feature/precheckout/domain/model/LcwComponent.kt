/*
 * Holds one component and flattens it into an Android Parcel and back: a type id, a title, a clear
 * flag, item and category lists, and an int-keyed string table. The parcel stores values only, so
 * the writer and the private Parcel constructor must keep one field order. Nested LcwText,
 * LcwComponentItem and CategoryComponent values write and read their own blocks in place.
 */
package com.lcw.feature.precheckout.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LcwComponent(
    val typeId: Int = -1,
    val mainTitle: LcwText = LcwText(),
    val canBeCleared: Boolean = false,
    val items: ArrayList<LcwComponentItem> = arrayListOf(),
    val categories: ArrayList<CategoryComponent> = arrayListOf(),
    val strings: Map<Int, String> = emptyMap()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LcwComponent> = object : Parcelable.Creator<LcwComponent> {
            override fun createFromParcel(source: Parcel): LcwComponent = LcwComponent(source)
            override fun newArray(size: Int): Array<LcwComponent?> = arrayOfNulls(size)
        }
    }

    /**
     * mainTitle is written without a presence flag, so it always reads back as a non-null LcwText.
     */
    private constructor(parcel: Parcel) : this(
        typeId = parcel.readInt(),
        mainTitle = LcwText.CREATOR.createFromParcel(parcel),
        canBeCleared = ((parcel.readInt() != 0)),
        items = ArrayList<LcwComponentItem>().also { outList ->
            val size = parcel.readInt()
            repeat(size) {
                outList.add(LcwComponentItem.CREATOR.createFromParcel(parcel))
            }
        },
        categories = ArrayList<CategoryComponent>().also { outList ->
            val size = parcel.readInt()
            repeat(size) {
                outList.add(CategoryComponent.CREATOR.createFromParcel(parcel))
            }
        },
        strings = mutableMapOf<Int, String>().apply {
            // Each entry was written as its key and then its value, for example size 2 followed by
            // 7, "a", 9, "b". mutableMapOf keeps that order.
            repeat(parcel.readInt()) {
                put(parcel.readInt(), parcel.readString().orEmpty())
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(typeId)
        mainTitle.writeToParcel(dest, flags)
        dest.writeInt(if (canBeCleared) 1 else 0)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(strings.size)
        strings.forEach { dest.writeInt(it.key); dest.writeString(it.value) }
    }
}
