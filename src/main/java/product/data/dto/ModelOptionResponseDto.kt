/*
 * Response that carries product detail and deeplink product data next to the inherited status;
 * ModelOptionResponseDtoSerializer reads and writes it.
 */
package product.data.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable
import product.dto.ProductDetailDto

@Serializable(with = ModelOptionResponseDtoSerializer::class)
class ModelOptionResponseDto(
    status : ResponseStatus?,
    val productDetail: ProductDetailDto?,
    val data: DeeplinkProductDto?
) : BaseResponse(status) {

    /**
     * Equality looks only at productDetail and data, so two responses that differ only in status
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelOptionResponseDto) return false
        if (productDetail != other.productDetail) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Null parts count as 0; for example, both null gives 0 * 31 + 0 = 0.
        val result = (productDetail?.hashCode() ?: 0) * 31
        return result + (data?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ModelOptionResponseDto(productDetail=$productDetail, data=$data)"
}
