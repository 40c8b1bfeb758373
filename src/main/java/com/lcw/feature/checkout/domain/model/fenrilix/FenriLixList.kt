package com.lcw.feature.checkout.domain.model.fenrilix

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps the phone-number entries so the whole list travels as one Parcelable. Equality is
 * element-wise and in list order.
 */
class FenriLixList(val fenriLixList: ArrayList<FenriLixUiModel>) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenriLixList) return false
        return this.fenriLixList == other.fenriLixList
    }

    override fun hashCode(): Int = fenriLixList.hashCode()

    override fun toString(): String = "FenriLixList(fenriLixList=$fenriLixList)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The list is written as its size followed by each item.
            writeInt(fenriLixList.size)
            // Each item is written inline without a type marker. createFromParcel relies on
            // FenriLixUiModel.CREATOR reading back exactly these values.
            fenriLixList.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FenriLixList> = object : Parcelable.Creator<FenriLixList> {
            override fun createFromParcel(parcel: Parcel): FenriLixList =
                FenriLixList(
                    ArrayList<FenriLixUiModel>().apply {
                        // Reads the size first, and a size of 0 yields an empty ArrayList.
                        repeat(parcel.readInt()) { add(FenriLixUiModel.CREATOR.createFromParcel(parcel)) }
                    }
                )

            override fun newArray(size: Int): Array<FenriLixList?> = arrayOfNulls(size)
        }
    }
}
