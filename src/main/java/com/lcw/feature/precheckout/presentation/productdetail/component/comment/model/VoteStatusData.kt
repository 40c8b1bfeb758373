/*
 * Holds a vote state with its like and dislike counts and makes it Parcelable by hand.
 * writeToParcel and createFromParcel must handle the same fields in the same order (type,
 * likeCount, dislikeCount), or values are read back into the wrong fields.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.comment.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType

data class VoteStatusData(
    val voteStatusType: VoteStatusType,
    val likeCount: Int,
    val dislikeCount: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also stores the class name, so reading it back needs VoteStatusType's
        // class loader, which is passed below.
        dest.writeParcelable(voteStatusType, flags)
        dest.writeInt(likeCount)
        dest.writeInt(dislikeCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteStatusData> = object : Parcelable.Creator<VoteStatusData> {
            override fun createFromParcel(parcel: Parcel): VoteStatusData =
                VoteStatusData(
                    parcel.readParcelable<VoteStatusType>(VoteStatusType::class.java.classLoader) as VoteStatusType,
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<VoteStatusData?> = arrayOfNulls(size)
        }
    }
}
