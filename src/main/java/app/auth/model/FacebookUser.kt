/*
 * Immutable value holding a Facebook user's token, id, name, email and picture URL.
 */
package app.auth.model

data class FacebookUser(
    val token: String,
    val id: String,
    val name: String,
    val email: String,
    val profilePictureUrl: String
)
