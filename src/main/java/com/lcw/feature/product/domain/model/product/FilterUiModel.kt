package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

/**
 * justSelected and removeFromRequest travel as ints; only 1 reads back as true.
 */
data class FilterUiModel(
        val displayOrder : Int,
        val filterType : String,
        val title : String,
        val justSelected : Boolean,
        val filterId : String,
        val instanceType : String,
        val filterItemList : List<FilterItemUiModel>,
        val removeFromRequest : Boolean,
        val childInstanceType : String,
) : Parcelable {

    /** The chosen items, under the name the filter and list view models read them by. */
    val items: List<FilterItemUiModel> get() = filterItemList

    /** The group's filter type, the key the product list matches quick filters and options by. */
    val filterKey: String get() = filterType

    /** A copy holding other items, as the product list's view model replaces a group's choices. */
    fun copy(items: List<FilterItemUiModel>): FilterUiModel = copy(filterItemList = items)

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            // size-prefixed list, elements written without null markers
            List(parcel.readInt()) {
              FilterItemUiModel.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt() == 1,
            parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        parcel.writeString(filterType)
        parcel.writeString(title)
        parcel.writeInt(if (justSelected) 1 else 0)
        parcel.writeString(filterId)
        parcel.writeString(instanceType)
        // The count must come before the items, because the constructor uses it to know how many
        // FilterItemUiModel records to read.
        parcel.writeInt(filterItemList.size)
        for (item in filterItemList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (removeFromRequest) 1 else 0)
        parcel.writeString(childInstanceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterUiModel> {
        override fun createFromParcel(parcel: Parcel): FilterUiModel {
            return FilterUiModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterUiModel?> {
            return arrayOfNulls(size)
        }

        /**
         * This extension is declared inside the companion, so callers need it in scope. copy keeps
         * every other field unchanged.
         */
        fun FilterUiModel.withFilterItemList(filterList: ArrayList<FilterItemUiModel>) =
                copy(filterItemList = filterList)
    }
}
