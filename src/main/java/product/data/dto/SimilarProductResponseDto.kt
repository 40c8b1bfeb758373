package product.data.dto

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.dto.ProductDto

// "status" is inherited from BaseResponse and is not part of equals/hashCode/toString
@Serializable
@SerialName("com.lcw.feature.product.data.model.productDetail.SimilarProductResponseDto")
data class SimilarProductResponseDto(
    val products: List<ProductDto>? = null
): BaseResponse()
