/*
 * Holds one optional option id that defaults to null.
 */
package app.user.initialize

import kotlinx.serialization.Serializable

@Serializable
data class Option(val optionId:Long? = null)
