/*
 * Rebuilds an OptionUiModel from a Parcel by reading nine values in a fixed order: two strings,
 * then an int kept as a number, then two ints turned into booleans.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcel
import android.os.Parcelable
import comment.ui.ExpandableFilterType

class CommentExpandableFilterOptionCreator : Parcelable.Creator<CommentExpandableFilterUiModel.OptionUiModel> {
    override fun createFromParcel(parcel: Parcel): CommentExpandableFilterUiModel.OptionUiModel {
        // After the ints come three strings and an enum name; a null string throws through !!, and
        // an unknown name throws through valueOf.
        return CommentExpandableFilterUiModel.OptionUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ExpandableFilterType.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<CommentExpandableFilterUiModel.OptionUiModel?> {
        return arrayOfNulls(size)
    }
}
