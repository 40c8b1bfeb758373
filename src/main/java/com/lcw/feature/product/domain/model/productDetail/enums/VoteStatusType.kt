package com.lcw.feature.product.domain.model.productDetail.enums

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator

/** A customer's vote on a comment. Travels as its constant name (MultiParcelCreator kind 11). */
enum class VoteStatusType : Parcelable {
    NONE,
    LIKE,
    DISLIKE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator<VoteStatusType>(11)
    }
}
