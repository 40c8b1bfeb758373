/*
 * Carries a view and a view key, both nullable but with no defaults.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable(with = LandingPageRequestSerializer::class)
data class LandingPageRequest(
    val view: String?,
    val viewKey: String?,
)
