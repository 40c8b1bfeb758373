/*
 * Holds three optional text-style flags; any absent key decodes to null.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class Font2(
    val isBoldText: Boolean? = null,
    val isNewText: Boolean? = null,
    val isDiscounted: Boolean? = null
)
