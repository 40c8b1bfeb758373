/*
 * Holds a product's rating summary, its comments and the fit percentages, and writes them to a
 * Parcel in a fixed hand-written order. Two read-only properties expose the score and count under
 * other names without storing anything extra. Restoring goes through CREATOR, a
 * ProductModelCreator built with 18, which must read the fields in this same sequence.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

data class ProductCommentsUiModel(
    val starScore: Float,
    val totalCommentCount: Int,
    val commentList: List<EvaluationComponentUiModel>,
    val sizePercentageText: String,
    val smallSizePercentage: Int,
    val exactSizePercentage: Int,
    val bigSizePercentage: Int
) : Parcelable {

    /** The star score and the comment count under the names the comment summary reads them by. */
    val averageRating: Float get() = starScore
    val totalComment: Int get() = totalCommentCount

    /**
     * The write order is score, count, comment list, text, then the three percentages; any
     * reordering here must be matched wherever the parcel is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(starScore)
        dest.writeInt(totalCommentCount)
        // list size first, then each comment written in place
        dest.writeInt(commentList.size)
        for (comment in commentList) {
            comment.writeToParcel(dest, flags)
        }
        dest.writeString(sizePercentageText)
        // The three percentages are separate Ints in small, exact, big order; nothing here checks
        // that they add up to 100.
        dest.writeInt(smallSizePercentage)
        dest.writeInt(exactSizePercentage)
        dest.writeInt(bigSizePercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCommentsUiModel> =
            ProductModelCreator<ProductCommentsUiModel>(18)
    }

}
