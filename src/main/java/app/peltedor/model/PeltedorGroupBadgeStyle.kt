/*
 * Serializable data for a group badge: text, text and background colors, a template and an
 * optional end time.
 */
package app.peltedor.model

import kotlinx.serialization.Serializable

@Serializable
data class PeltedorGroupBadgeStyle(
    val text: String? = null,
    val textColor: Color2? = null,
    val backgroundColor: Color2? = null,
    val endTime: Long? = null,
    val template: String? = null
)
