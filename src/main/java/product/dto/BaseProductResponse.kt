/*
 * Wraps an optional ProductsResponse payload in a BaseResponse envelope for kotlinx serialization.
 */
package product.dto

import app.network.model.BaseResponse

@kotlinx.serialization.Serializable
data class BaseProductResponse(
    val data: ProductsResponse? = null,
) : BaseResponse() {
    companion object
}
