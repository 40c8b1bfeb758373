/*
 * Holds an optional title and description, each of which stays null when absent.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReturnMessageDto(
    val title: String? = null,
    val description: String? = null
)
