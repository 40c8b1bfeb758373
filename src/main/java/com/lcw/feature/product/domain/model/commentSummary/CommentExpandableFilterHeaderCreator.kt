/*
 * Rebuilds a HeaderUiModel from a Parcel by reading seven values in a fixed order: two strings,
 * two ints, two more strings and an enum name.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcel
import android.os.Parcelable
import comment.ui.ExpandableFilterType

class CommentExpandableFilterHeaderCreator : Parcelable.Creator<CommentExpandableFilterUiModel.HeaderUiModel> {
    override fun createFromParcel(parcel: Parcel): CommentExpandableFilterUiModel.HeaderUiModel {
        return CommentExpandableFilterUiModel.HeaderUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            ExpandableFilterType.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<CommentExpandableFilterUiModel.HeaderUiModel?> {
        return arrayOfNulls(size)
    }
}
