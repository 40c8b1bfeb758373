/*
 * Response of a barcode search, holding an optional product detail on top of BaseResponse.
 */
package app.precheckout.barcode

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable
import product.dto.ProductDetailDto

@Serializable
data class BarcodeSearchResponse(
    val productModel: ProductDetailDto? = null
) : BaseResponse() {

    // Equality, hash and text only consider the product model
    override fun equals(other: Any?): Boolean {
        // Fields of BaseResponse are not compared, so two responses with equal product models are
        // equal whatever else they carry.
        if (this === other) return true
        if (other !is BarcodeSearchResponse) return false
        return productModel == other.productModel
    }

    /**
     * A null product model hashes to 0, which matches equals treating two null models as equal.
     */
    override fun hashCode(): Int = productModel?.hashCode() ?: 0

    override fun toString(): String = "BarcodeSearchResponse(productModel=$productModel)"
}
