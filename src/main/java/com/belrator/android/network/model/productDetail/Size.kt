/*
 * Holds one size entry parsed by Gson, which can nest further size entries in heights. As a
 * BaseObservable it tells data binding when selection changes. The two stock checks look only at
 * the nested entries when heights has any, and at the entry's own stock otherwise.
 */
package com.belrator.android.network.model.productDetail

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Size(
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("heights")
    val heights: List<Size>,
    @SerializedName("isExist")
    var isExist: Boolean,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("sizeId")
    val sizeId: Int?,
    @SerializedName("stock")
    var stock: Int,
    @SerializedName("totalStock")
    var totalStock: Int,
    @SerializedName("urunId")
    val urunId: Int?,
    @SerializedName("value")
    val value: String?

) : BaseObservable(), Serializable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode and
     * copy.
     */
    var selected: Boolean = false
        set(value) {
            field = value
            // binding id of the "selected" property
            notifyPropertyChanged(163)
        }


    /**
     * True if any nested height has stock above zero and isExist set. The entry's own stock counts
     * only when heights is empty. For example, heights [stock 0, stock 3 with isExist false] gives
     * false.
     */
    fun isStock(): Boolean {
        if (heights.isNotEmpty()) {
            for (props in heights) {
                if (props.stock > 0 && props.isExist) {
                    return true
                }
            }
        } else if (stock > 0 && isExist) {
            return true
        }
        return false
    }

    /**
     * Like isStock but ignores isExist, so an entry with stock 2 and isExist false still counts.
     */
    fun isStockPromotionGift(): Boolean {
        if (heights.isNotEmpty()) {
            for (props in heights) {
                if (props.stock > 0) {
                    return true
                }
            }
        } else if (stock > 0) {
            return true
        }
        return false
    }
}
