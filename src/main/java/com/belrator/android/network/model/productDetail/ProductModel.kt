/*
 * Holds one product-detail payload parsed by Gson, with every server field nullable, plus
 * client-side state such as the chosen body size and the tag lists. The basket-campaign getters
 * look first at the selected option's discount info, fall back to the first option, and end with
 * an empty string. The has-checks look only at the first option.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.entity.Supplier
import java.io.Serializable

data class ProductModel(
    @SerializedName("brand") val brand: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("compositions") val compositions: HashMap<String, String>?,
    @SerializedName("isFavourite") val isFavourite: Boolean?,
    @SerializedName("isInstallmentRestricted") val isInstallmentRestricted: Boolean?,
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("isOutlet") val isOutlet: Boolean?,
    @SerializedName("modelCode") val modelCode: String?,
    @SerializedName("productCode") var productCode: String?,
    @SerializedName("modelDescription") val modelDescription: String?,
    @SerializedName("modelId") val modelId: Int?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("pictures") val pictures: List<Picture>?,
    @SerializedName("price") val price: Price?,
    @SerializedName("productGroup") val productGroup: String?,
    @SerializedName("productMessages") val productMessages: List<Any>?,
    @SerializedName("properties") val properties: HashMap<String, String>?,
    @SerializedName("sizeChartLink") val sizeChartLink: String?,
    @SerializedName("isAdded") var isAdded: Boolean?,
    @SerializedName("sizes") val sizes: List<Size>?,
    @SerializedName("title") val title: String?,
    @SerializedName("modelTitle") val modelTitle: String?,
    @SerializedName("healtyTouchUrl") val healtyTouchUrl: String?,
    @SerializedName("returnableText") val returnableText: String?,
    @SerializedName("deliveryText") val deliveryText: String?,
    @SerializedName("isBodySizeExist") var isBodySizeExist: Boolean?,
    @SerializedName("findBodySizeResult") var findBodySizeResult: FindBodySizeResult?,
    @SerializedName("supplier") var supplier: Supplier?,
    @SerializedName("isBrandStockActive") var isBrandStockActive: Boolean?,
    @SerializedName("brandId") val brandId: Int?,
    @SerializedName("brands") val brands: List<BrandDetail>?,
    @SerializedName("supplierStoreName") val supplierStoreName: String?,
    var selectedBodySize: Size? = null
) : Serializable {

    // Declared in the class body rather than the constructor, so these lists are left out of the
    // data class's equals, hashCode, toString and copy.
    var topTags: ArrayList<ProductTag> = arrayListOf()
    var bottomTags: ArrayList<ProductTag> = arrayListOf()

    val basketCampaignBadgeDesc: String
        get() {
          // find returns the first option whose isSelected is true. With options [A unselected,
          // description "X"] and [B selected, no discountInfo], this yields null, so the fallback
          // below returns "X".
          var basketCampaignDesc: String? = this.options?.find { option -> option.isSelected }?.discountInfo?.discountDescription
            if(basketCampaignDesc == null) {
                // Options that are null or empty give an empty string, so callers never receive
                // null.
                basketCampaignDesc = this.options?.firstOrNull()?.discountInfo?.discountDescription ?: ""
            }

            return basketCampaignDesc
        }

    val basketCampaignBadgePrice: String
        get() {
            // Uses the same selected-then-first lookup as basketCampaignBadgeDesc, but reads
            // discountedPrice.
            var campaignPrice: String? =
                this.options?.find { option -> option.isSelected }?.discountInfo?.discountedPrice

            if(campaignPrice == null) {
                campaignPrice = this.options?.firstOrNull()?.discountInfo?.discountedPrice ?: ""
            }

            return campaignPrice
        }

    // Checks only the first option, whatever is selected. An empty discountedPrice counts as no
    // badge.
    fun hasBasketCampaignBadge(): Boolean {
        val basketCampaignPrice: String? =
            this.options?.firstOrNull()?.discountInfo?.discountedPrice
        return !basketCampaignPrice.isNullOrEmpty()
    }

    fun hasStockAlertText(): Boolean {
        // True only when the first option exists and its stockAlertText is neither null nor empty.
        return if(options?.firstOrNull()?.stockAlertText.isNullOrEmpty()) {
            false
        } else {
            true
        }
    }
}
