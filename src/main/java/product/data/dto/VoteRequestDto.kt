/*
 * Serializable request pairing a comment id with a vote value, both nullable.
 */
package product.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.product.data.model.productDetail.VoteRequestDto")
data class VoteRequestDto(
    val commentId: Long?,
    val value: Int?
)
