/*
 * Screen state holding the recognized speech text and a no-products flag that defaults to false.
 */
package app.speech

data class UiState(
    val speechResult: String,
    val noProducts: Boolean = false,
)
