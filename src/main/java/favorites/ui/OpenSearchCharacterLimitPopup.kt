/*
 * Holds the description and button label for the search character limit popup.
 */
package favorites.ui

data class OpenSearchCharacterLimitPopup(
    val description: String,
    val positiveButtonText: String,
) : NavigationAction
