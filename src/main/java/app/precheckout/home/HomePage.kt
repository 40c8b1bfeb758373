/*
 * Holds one home page entry with nine nullable properties, each defaulting to null, read and
 * written by HomePageSerializer rather than a generated serializer.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable(with = HomePageSerializer::class)
data class HomePage(
    val id: Long? = null,
    val displayOrder: Int? = null,
    val name: String? = null,
    val viewKey: String? = null,
    val statusTypeId: Long? = null,
    val platformId: Long? = null,
    val superAppId: Long? = null,
    val isDefault: Boolean? = null,
    val isHighlighted: Boolean? = null,
)
