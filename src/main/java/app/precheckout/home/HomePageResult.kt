/*
 * Wraps an optional home page template that stays null when absent.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class HomePageResult(
    val template: HomePageTemplate? = null,
)
