/*
 * Holds one content entry: a nullable id and a nullable quantity.
 */
package app.capi

data class FacebookContent(
    val id: String?,
    val quantity: Int?
)
