/*
 * Describes the combine detail header row: a Gson-filled item count and image URL, plus a row id
 * and a view type required by ICombineDetail.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.ICombineDetail
import com.belrator.android.network.model.product.ProductItemViewType

import java.io.Serializable

import kotlin.random.Random

class CombineDetailHeaderItem(
    @SerializedName("combineProductItemCount")
    val combineProductItemCount: Int?,
    @SerializedName("imageUrl")
    var imageUrl: String?
) : Serializable, ICombineDetail {

    /**
     * Backing store for id; it stays null until id is first read, and that value is reused
     * afterwards.
     */
    override var _id: Int? = null

    // Lazily assigns a random id in the range 0..9999
    override val id: Int
        get() {
            if(_id == null) {
                // Example: nextInt() of -123456789 gives abs 123456789, and % 10000 leaves 6789.
                _id = Math.abs(Random.nextInt()) % 10000
            }
            return _id!!
        }

    /**
     * Read from the enum constant on every access, so this row always reports the header cell
     * type.
     */
    override val itemViewType: Int
        get() = ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_ITEM.type

}
