/*
 * Serializable element of priteRixTemplates with an id, icon and image URLs, and title, all
 * nullable.
 */
package app.giftcard.buy

import kotlinx.serialization.Serializable

@Serializable
@Suppress("PropertyName")
data class PriteRixDTO(
    val priteRixTemplateId: Long? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val title: String? = null
)
