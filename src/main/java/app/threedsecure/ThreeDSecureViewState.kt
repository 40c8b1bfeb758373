/*
 * The fixed inputs of the 3-D Secure page: the start URL, the title, and the two redirect URLs.
 */
package app.threedsecure

data class ThreeDSecureViewState(
    val url: String,
    val title: String,
    val successRedirectUrl: String,
    val failRedirectUrl: String
)
