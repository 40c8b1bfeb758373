/*
 * Home page template; every field is nullable and defaults to null.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class HomePageTemplate(
    val components: List<Component?>? = null,
    val id: Long? = null,
    val name: String? = null,
    val hasSpaceBetweenItems: Boolean? = null
)
