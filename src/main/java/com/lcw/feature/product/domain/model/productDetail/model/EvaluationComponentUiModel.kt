/*
 * Carries one product review (score, author, text, body measurements, vote counts and photos) as
 * an Android Parcelable. Every field is flattened into a Parcel in a fixed order, and the CREATOR
 * side has to read them back in that same order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import app.product.parcel.ProductModelCreator

data class EvaluationComponentUiModel(
    val id: Long,
    val starScore: Int,
    val userName: String,
    val commentDate: String,
    val commentText: String,
    val isShowSize: Boolean,
    val size: String,
    val height: Int,
    val weight: Int,
    val supplierName: String,
    val likeCount: Int,
    val disLikeCount: Int,
    val voteStatusType: VoteStatusType,
    val pictureList: List<String>
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of these writes is the wire format, so moving, adding or removing one shifts every
     * later value for the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(starScore)
        dest.writeString(userName)
        dest.writeString(commentDate)
        dest.writeString(commentText)
        // Booleans go out as an int: 1 for true, 0 for false.
        dest.writeInt(if(isShowSize) 1 else 0)
        dest.writeString(size)
        dest.writeInt(height)
        dest.writeInt(weight)
        dest.writeString(supplierName)
        dest.writeInt(likeCount)
        dest.writeInt(disLikeCount)
        voteStatusType.writeToParcel(dest, flags)
        dest.writeStringList(pictureList)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ProductModelCreator<EvaluationComponentUiModel>(8)
    }
}
