package com.lcw.feature.precheckout.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.precheckout.domain.model.home.FontUiModel

data class LcwComponentItem(
    val redirectURL: String = "",
    val childCategoryIds: ArrayList<Int> = arrayListOf(),
    val displayOrder: Int = -1,
    val font: FontUiModel = FontUiModel(false, false, false),
    val id: Long = -1,
    val imageUrl: String = "",
    val isOutlet: Boolean = false,
    val canBeCleared: Boolean = false,
    val menuType: Int = 1,
    val tagPage: String = "",
    val title: LcwText = LcwText(),
    val subtitle: LcwText = LcwText(),
    val categoryId: Long = -1,
    val productGroupId: Long = 0,
    val genderId: Long = 0,
    val searchTag: String = "",
    val seeAllMenuItem: Boolean = false,
    val mobilePath: String = "",
    val treeId: Long = 0,
    val urlPath: String = "",
    val childCategories: ArrayList<LcwComponentItem>? = null,
    /** The row kind a list shows the item as (the search screen's 2001-2010). */
    val typeId: Int = 0,
) : Parcelable {
    /** The name the subcategory screen gives a category row: its title's text. */
    val categoryName: String
        get() = title.text

    // Row flags the subcategory screen sets on the first child, which heads its parent's rows.
    var parentCategoryName: String = ""
    var level: Int = 0
    var isFirstChild: Boolean = false
    var isParentSelected: Boolean = false
    var isSelected: Boolean = false

    // The product list's request fields of a submenu item; none is parcelled, so each keeps its
    // default (no quick-link filter, no query, catalogue, search term, sort or store).
    var isQuicklinkFilter: Boolean = false
    var queryString: String = ""
    var refCatalogId: Long = 0L
    var searchTerm: String = ""
    var sortId: Long? = null
    var storeId: Long? = null

    // The older product request's fields of a submenu item (ActionDispatcher kind 1); none is
    // parcelled either: pages of 20, no campaign, query or saved filter, and no parent or child
    // category of its own.
    var pageSize: Long = 20L
    var isCampaign: Boolean = false
    var query: String = ""
    var filterId: Long = 0L
    var filterName: String = ""
    var parentId: Long = 0L
    var childId: Long = 0L

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LcwComponentItem> = object : Parcelable.Creator<LcwComponentItem> {
            override fun createFromParcel(source: Parcel): LcwComponentItem = LcwComponentItem(source)
            override fun newArray(size: Int): Array<LcwComponentItem?> = arrayOfNulls(size)
        }
    }

    /**
     * This follows writeToParcel exactly, including the nested font, title and subtitle blocks.
     * Changing either side alone corrupts every field after the change.
     */
    private constructor(parcel: Parcel) : this(
        redirectURL = parcel.readString().orEmpty(),
        childCategoryIds = readIntArrayList(parcel),
        displayOrder = parcel.readInt(),
        font = FontUiModel.CREATOR.createFromParcel(parcel),
        id = parcel.readLong(),
        imageUrl = parcel.readString().orEmpty(),
        isOutlet = ((parcel.readInt() != 0)),
        canBeCleared = ((parcel.readInt() != 0)),
        menuType = parcel.readInt(),
        tagPage = parcel.readString().orEmpty(),
        title = LcwText.CREATOR.createFromParcel(parcel),
        subtitle = LcwText.CREATOR.createFromParcel(parcel),
        categoryId = parcel.readLong(),
        productGroupId = parcel.readLong(),
        genderId = parcel.readLong(),
        searchTag = parcel.readString().orEmpty(),
        seeAllMenuItem = ((parcel.readInt() != 0)),
        mobilePath = parcel.readString().orEmpty(),
        treeId = parcel.readLong(),
        urlPath = parcel.readString().orEmpty(),
        childCategories = if (parcel.readInt() != 0) ArrayList<LcwComponentItem>().also { outList ->
            repeat(parcel.readInt()) { outList.add(CREATOR.createFromParcel(parcel)) }
        } else null,
        typeId = parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(redirectURL)
        dest.writeInt(childCategoryIds.size)
        childCategoryIds.forEach { dest.writeInt(it) }
        dest.writeInt(displayOrder)
        font.writeToParcel(dest, flags)
        dest.writeLong(id)
        dest.writeString(imageUrl)
        dest.writeInt(if (isOutlet) 1 else 0)
        dest.writeInt(if (canBeCleared) 1 else 0)
        dest.writeInt(menuType)
        dest.writeString(tagPage)
        title.writeToParcel(dest, flags)
        subtitle.writeToParcel(dest, flags)
        dest.writeLong(categoryId)
        dest.writeLong(productGroupId)
        dest.writeLong(genderId)
        dest.writeString(searchTag)
        dest.writeInt(if (seeAllMenuItem) 1 else 0)
        dest.writeString(mobilePath)
        dest.writeLong(treeId)
        dest.writeString(urlPath)
        // A flag first, so that a missing child list reads back as null.
        val children = childCategories
        dest.writeInt(if (children != null) 1 else 0)
        if (children != null) {
            dest.writeInt(children.size)
            children.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(typeId)
    }
}

/**
 * Reads a count, then that many ints. For example, 2, 4, 7 gives [4, 7], and a count of 0 gives an
 * empty list.
 */
private fun readIntArrayList(parcel: Parcel): ArrayList<Int> {
    return ArrayList<Int>().also { outList ->
        val size = parcel.readInt()
        repeat(size) {
            outList.add(parcel.readInt())
        }
    }
}
