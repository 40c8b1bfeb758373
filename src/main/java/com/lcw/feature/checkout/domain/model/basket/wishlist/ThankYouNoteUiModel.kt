/*
 * Holds one thank-you note record and writes its nine fields to a Parcel in declaration order,
 * storing the boolean as an int.
 */
package com.lcw.feature.checkout.domain.model.basket.wishlist

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.ParcelableModelCreator

data class ThankYouNoteUiModel(
    val id: Long,
    val title: String,
    val description: String,
    val text: String,
    val status: Boolean,
    val createDate: String,
    val userRef: Int,
    val changeDate: String,
    val changedBy: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouNoteUiModel> =
            ParcelableModelCreator(28)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fields mix longs, strings and ints, so each read must use the same type at the same
        // position.
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(text)
        // A Parcel int stands in for the boolean here: true writes 1 and false writes 0.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(createDate)
        dest.writeInt(userRef)
        dest.writeString(changeDate)
        dest.writeInt(changedBy)
    }
}
