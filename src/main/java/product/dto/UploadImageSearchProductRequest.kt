/*
 * Serializable request body holding one nullable image string.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadImageSearchProductRequest(
    val image: String?
)
