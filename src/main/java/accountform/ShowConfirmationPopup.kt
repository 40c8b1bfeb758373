/*
 * Navigation event that carries the texts for a two-button confirmation popup.
 */
package accountform

data class ShowConfirmationPopup(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String
) : NavigationEvent
