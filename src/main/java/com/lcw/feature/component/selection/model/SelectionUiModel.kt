package com.lcw.feature.component.selection.model

import android.os.Parcel
import android.os.Parcelable

data class SelectionUiModel(
    val title: String,
    val buttonTitle: String = "",
    val apply: String,
    val cancel: String,
    val selectedKey: String,
    val selectedValue: String = "",
    val showTitle: Boolean = false,
    val showTitleIcon: Boolean = false,
    val isSortingAlgorithmVisible: Boolean = false,
    val sortingAlgorithmText: String = "",
    val selectionList: List<SelectionListUiModel>
) : Parcelable {
    /**
     * The form the return reason sheet (app.action.EventDispatchCoroutine) builds it in, with the
     * shrinker's mask of the defaulted arguments last: the texts and flags it leaves out keep their
     * defaults.
     */
    constructor(
        title: String, buttonTitle: String?, apply: String, cancel: String, selectedKey: String,
        selectedValue: String?, showTitle: Boolean?, selectionList: List<SelectionListUiModel>, defaults: Int,
    ) : this(
        title, buttonTitle.orEmpty(), apply, cancel, selectedKey, selectedValue.orEmpty(), showTitle ?: false,
        selectionList = selectionList,
    )

    /**
     * The form the edit-user-info screen builds its communication language sheet in: its texts, an info text shown
     * under the list when not empty, and the languages.
     */
    constructor(
        selectionTitle: String, selectionApply: String, selectionCancel: String, selectionDescription: String,
        list: List<SelectionListUiModel>,
    ) : this(
        title = selectionTitle, apply = selectionApply, cancel = selectionCancel, selectedKey = "",
        isSortingAlgorithmVisible = selectionDescription.isNotEmpty(), sortingAlgorithmText = selectionDescription,
        selectionList = list,
    )

    /**
     * Order mirrors writeToParcel. Each boolean is an int, 1 for true. The list is a count
     * followed by that many inline items, e.g. a count of 2 reads two SelectionListUiModel in
     * sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readString().orEmpty(),
        List(parcel.readInt()) { SelectionListUiModel.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(buttonTitle)
        dest.writeString(apply)
        dest.writeString(cancel)
        dest.writeString(selectedKey)
        dest.writeString(selectedValue)
        dest.writeInt(if (showTitle) 1 else 0)
        dest.writeInt(if (showTitleIcon) 1 else 0)
        dest.writeInt(if (isSortingAlgorithmVisible) 1 else 0)
        dest.writeString(sortingAlgorithmText)
        // Size first, then each item written inline without a null marker.
        dest.writeInt(selectionList.size)
        // Each item uses its own writer, so SelectionListUiModel.createFromParcel must read back
        // exactly this.
        for (item in selectionList) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectionUiModel> {
        override fun createFromParcel(parcel: Parcel): SelectionUiModel {
            return SelectionUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectionUiModel?> = arrayOfNulls(size)
    }
}
