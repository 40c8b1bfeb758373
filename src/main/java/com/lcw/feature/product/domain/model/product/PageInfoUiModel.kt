/*
 * Holds a page title as a keyword and value pair and moves it through a Parcel. writeToParcel
 * writes titleKeyword and then titleValue, and createFromParcel reads them back in that order,
 * turning a null string into an empty one.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

class PageInfoUiModel(
    val titleKeyword: String,
    val titleValue: String
) : Parcelable {

    /**
     * Placeholder with both strings empty.
     */
    constructor() : this("", "")

    companion object CREATOR : Parcelable.Creator<PageInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): PageInfoUiModel? {
            return parcel.run {
                PageInfoUiModel(
                    readString() ?: "",
                    readString() ?: ""
                )
            }
        }

        override fun newArray(size: Int): Array<PageInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(titleKeyword)
            writeString(titleValue)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so null or any other type returns false before the cast.
        if (javaClass != other?.javaClass) return false
        val pageInfoUiModel = other as PageInfoUiModel
        if (titleKeyword != pageInfoUiModel.titleKeyword) return false
        if (titleValue != pageInfoUiModel.titleValue) return false
        else return true
    }

    /**
     * For example, the result is 31 * hash(titleKeyword) + hash(titleValue), built from the same
     * two fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = titleKeyword.hashCode()
        result = 31 * result + titleValue.hashCode()
        return result
    }

    override fun toString() =
        "PageInfoUiModel(" +
                "titleKeyword=$titleKeyword, " +
                "titleValue=$titleValue" +
                ")"
}
