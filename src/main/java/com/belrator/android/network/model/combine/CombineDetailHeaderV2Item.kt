/*
 * Describes the second combine detail header row, with a Gson-filled list of header images, a
 * lazily drawn row id and its view type.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.ICombineDetail
import com.belrator.android.network.model.product.ProductItemViewType

import java.io.Serializable

import kotlin.random.Random

class CombineDetailHeaderV2Item(
    @SerializedName("imageUrls")
    var imageUrls: ArrayList<VelneRioHeaderListItem>?
) : Serializable, ICombineDetail {

    /**
     * Null until id is first read; it is set once there and returned unchanged afterwards.
     */
    override var _id: Int? = null

    // Lazily assigns a random id in the range 0..9999
    override val id: Int
        get() {
            if(_id == null) {
                // Example: nextInt() of 40012 leaves 12 after % 10000.
                _id = Math.abs(Random.nextInt()) % 10000
            }
            return _id!!
        }

    override val itemViewType: Int
        get() = ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_V2_ITEM.type

}
