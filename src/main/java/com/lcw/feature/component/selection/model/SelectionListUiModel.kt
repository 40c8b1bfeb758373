package com.lcw.feature.component.selection.model

import android.os.Parcel
import android.os.Parcelable

data class SelectionListUiModel(
    val selectionKey: String = "",
    val selectionValue: String = "",
    val selectionType: String = ""
): Parcelable{

    /** The option's key, under the name the selection list compares its rows by. */
    val key: String get() = selectionKey

    /** The chosen option's text (the product list's sort), under the name the product list reads it by. */
    val enabledText: String get() = selectionValue

    /** The option's key, under the name the communication language pick (UserInfoEventCollector) reads it by. */
    val id: String get() = selectionKey


    /**
     * Same field order as writeToParcel. Null strings read back as "". SelectionUiModel embeds
     * these inline, so changing this layout changes its layout too.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectionKey)
        dest.writeString(selectionValue)
        dest.writeString(selectionType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectionListUiModel> {
        override fun createFromParcel(parcel: Parcel): SelectionListUiModel {
            return SelectionListUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectionListUiModel?> = arrayOfNulls(size)
    }

}
