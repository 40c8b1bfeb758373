/*
 * Serializable result holding an optional Menu2, null when the field is absent.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class SuperAppMenuResult(
    val menu: Menu2? = null
)
