package app.user.initialize

import dx0.Serializable

/**
 * optionId defaults to null, so Option() is a valid empty value.
 */
@Serializable
data class Option(val optionId:Long? = null)
