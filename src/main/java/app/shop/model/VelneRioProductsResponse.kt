package app.shop.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so missing keys still deserialize.
 */
@Serializable
data class VelneRioProductsResponse(
    val products: ArrayList<ToLookProductItem>? = null,
    val imageUrlList: ShopImageURLList? = null,
    val shareUrl: String? = null,
    val encodedShareUrl: String? = null
) : BaseResponse()
