/*
 * Message and button label of the pop-up that handleEvent sends when a submitted search has only
 * one or two characters.
 */
package app.collection.detail

data class OpenSearchCharacterLimitPopup(
    @JvmField val description: String,
    @JvmField val positiveText: String
) : NavigationEvent
