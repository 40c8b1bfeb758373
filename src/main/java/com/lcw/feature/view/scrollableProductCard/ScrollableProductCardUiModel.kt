/*
 * Holds one product card's display data and carries it between Android components by writing it to
 * a Parcel and reading it back. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR calls that constructor when a card is rebuilt. The
 * read-only properties return existing fields under other names, and withSwipeAnimationShown
 * returns a changed copy, because the class is immutable.
 */
package com.lcw.feature.view.scrollableProductCard

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/**
 * Only optionId has to be given. Left-out numbers default to -1, strings to empty, booleans to
 * false and the list to empty.
 */
data class ScrollableProductCardUiModel(
    val modelId: Long = -1L,
    val optionId: Long,
    val brand: String = "",
    val description: String = "",
    val color: String = "",
    val reviewCount: Int = -1,
    val ratingValue: Float = -1f,
    val isCommentFieldActive: Boolean = false,
    val imageUrl: String = "",
    val tag: String = "",
    val discountedPrice: String = "",
    val price: String = "",
    val sizeText: String = "",
    val buttonText: String = "",
    val isSizeDropdownActive: Boolean = false,
    val buttonData: Int = -1,
    val supplierId: Long = -1,
    val optionRef: Long = -1,
    val isDeleteButtonVisible: Boolean = false,
    val isSimilarProductButtonVisible: Boolean = false,
    val optionIdList: List<Long> = emptyList(),
    val isSwipeAnimationShown: Boolean = false,
    val iSimilarEnabled: Boolean = false,
    val productEventInfo: ProductEventInfoUiModel = ProductEventInfoUiModel()
) : Parcelable {
    /** The model id, under the name the collection page reads it by. */
    val productId: Long get() = modelId

    /** The product's analytics details, under the name the collection page reads them by. */
    val productEventInfoUiModel: ProductEventInfoUiModel get() = productEventInfo

    /** The product's name and analytics details, under the names the product card's open call reads them by. */
    val productName: String get() = productEventInfo.itemName
    val eventInfo: ProductEventInfoUiModel get() = productEventInfo

    /** The colours of the similar products, under the name the collection page reads them by. */
    val similarProducts: List<Long> get() = optionIdList

    /** This card with its swipe hint marked [shown]. */
    fun withSwipeAnimationShown(shown: Boolean) = copy(isSwipeAnimationShown = shown)

    /**
     * Reads must follow the write order field for field, because nothing in the Parcel marks where
     * one field ends. Adding or moving a field on only one side shifts every later read. A null
     * string comes back as empty, and a boolean is true only when its stored int is exactly 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        // The list is written as its size followed by each id
        mutableListOf<Long>().apply {
            // A stored size of 0 makes repeat run no times, so the list comes back empty. A size
            // of 2 followed by 5 and 9 gives [5, 9].
            repeat(parcel.readInt()) { add(parcel.readLong()) }
        },
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readParcelable<ProductEventInfoUiModel>(ProductEventInfoUiModel::class.java.classLoader)
            ?: ProductEventInfoUiModel()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(modelId)
        dest.writeLong(optionId)
        dest.writeString(brand)
        dest.writeString(description)
        dest.writeString(color)
        dest.writeInt(reviewCount)
        dest.writeFloat(ratingValue)
        // Parcel has no boolean writer used here, so each flag is stored as 1 or 0 and read back
        // by comparing with 1.
        dest.writeInt(if (isCommentFieldActive) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(tag)
        dest.writeString(discountedPrice)
        dest.writeString(price)
        dest.writeString(sizeText)
        dest.writeString(buttonText)
        dest.writeInt(if (isSizeDropdownActive) 1 else 0)
        dest.writeInt(buttonData)
        dest.writeLong(supplierId)
        dest.writeLong(optionRef)
        dest.writeInt(if (isDeleteButtonVisible) 1 else 0)
        dest.writeInt(if (isSimilarProductButtonVisible) 1 else 0)
        // The size goes first so the reader knows how many longs follow before the swipe flag.
        dest.writeInt(optionIdList.size)
        for (id in optionIdList) {
            dest.writeLong(id)
        }
        dest.writeInt(if (isSwipeAnimationShown) 1 else 0)
        dest.writeInt(if (iSimilarEnabled) 1 else 0)
        // The nested model is written with its own Parcelable code. On reading, a null result is
        // replaced by a default ProductEventInfoUiModel.
        dest.writeParcelable(productEventInfo, flags)
    }

    /**
     * Returns 0, so no special contents, such as file descriptors, are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollableProductCardUiModel> =
            object : Parcelable.Creator<ScrollableProductCardUiModel> {
                override fun createFromParcel(parcel: Parcel): ScrollableProductCardUiModel =
                    ScrollableProductCardUiModel(parcel)

                // Returns an empty array of the requested size, for bulk reads of cards.
                override fun newArray(size: Int): Array<ScrollableProductCardUiModel?> = arrayOfNulls(size)
            }
    }
}
