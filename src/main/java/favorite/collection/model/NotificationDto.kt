/*
 * Notification title and body; each defaults to null when absent.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDto(
    val title: String? = null,
    val body: String? = null
)
