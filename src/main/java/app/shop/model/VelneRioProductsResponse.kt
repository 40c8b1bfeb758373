/*
 * Serializable response carrying products, image URLs and share links; every field defaults to
 * null, so absent JSON keys decode as null.
 */
package app.shop.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable
import product.dto.ProductDto

@Serializable
data class VelneRioProductsResponse(
    val products: ArrayList<ProductDto>? = null,
    val imageUrlList: ImageURLList? = null,
    val shareUrl: String? = null,
    val encodedShareUrl: String? = null
) : BaseResponse()
