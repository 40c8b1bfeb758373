/*
 * Models the entries of a photo grid, sealed to two kinds that both expose an image URL. One kind
 * is a review photo carrying its score, texts, user and body figures and comment id. The other is
 * a see-more tile. Each writes its fields to a Parcel in declaration order through its own
 * dedicated creator.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ViewType

sealed class AllPhotoSeeMoreUiModel : Parcelable {
    /**
     * Lets a list read the image of either kind without checking which one it holds.
     */
    abstract val imageUrl: String

    data class ImageUiModel(
        val starScore: Int,
        val size: String,
        val commentText: String,
        val commentDate: String,
        val userName: String,
        val isUserNameShow: Boolean,
        val optionId: Long,
        val customerWeight: Int,
        val customerHeight: Int,
        override val imageUrl: String,
        val commentId: Long,
        val viewType: ViewType = ViewType.IMAGE_DEFAULT,
    ) : AllPhotoSeeMoreUiModel(),
        Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageUiModel?> = ImageUiModelCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Twelve values go in the constructor's order, with booleans as 1 or 0, ids as longs
            // and the enum as its name. ImageUiModelCreator must read them back in this same
            // sequence.
            dest.also {
                it.writeInt(this.starScore)
                it.writeString(this.size)
                it.writeString(this.commentText)
                it.writeString(this.commentDate)
                it.writeString(this.userName)
                it.writeInt(if (this.isUserNameShow) 1 else 0)
                it.writeLong(this.optionId)
                it.writeInt(this.customerWeight)
                it.writeInt(this.customerHeight)
                it.writeString(this.imageUrl)
                it.writeLong(this.commentId)
                // Writing the enum by name means a ViewType constant renamed between writing and
                // reading no longer resolves.
                it.writeString(this.viewType.name)
            }
        }
    }

    data class SeeMoreUiModel(
        val seeMore: String,
        val viewType: ViewType,
        override val imageUrl: String,
        val commentId: Long,
    ) : AllPhotoSeeMoreUiModel(),
        Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeeMoreUiModel> = SeeMoreUiModelCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Writes seeMore, then the view type's name, then the image URL and the comment id.
            // SeeMoreUiModelCreator must match this order.
            dest.also {
                it.writeString(this.seeMore)
                it.writeString(this.viewType.name)
                it.writeString(this.imageUrl)
                it.writeLong(this.commentId)
            }
        }
    }
}
