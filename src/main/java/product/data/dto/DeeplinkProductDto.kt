/*
 * Reads a deeplink reply whose "productModel" object becomes productDetail, or null when absent.
 */
package product.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.dto.ProductDetailDto

@Serializable
data class DeeplinkProductDto(
    @SerialName("productModel")
    val productDetail: ProductDetailDto? = null
)
