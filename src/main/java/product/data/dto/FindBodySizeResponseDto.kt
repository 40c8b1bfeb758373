package product.data.dto

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// "status" is inherited from BaseResponse and is not part of equals/hashCode/toString
@Serializable
@SerialName("com.lcw.feature.product.data.model.productDetail.FindBodySizeResponseDto")
data class FindBodySizeResponseDto(
    val result: BodyResult? = null
):BaseResponse()
