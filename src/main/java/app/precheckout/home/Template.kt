/*
 * Holds an optional list of possibly null components with an id, name and spacing flag.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class Template (
    val components: List<Component?>? = null,
    val id: Long? = null,
    val name: String? = null,
    val hasSpaceBetweenItems: Boolean? = null
)
