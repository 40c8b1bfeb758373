/*
 * Title, description and button text of a pop-up event, with each field exposed to Java callers
 * through @JvmField.
 */
package app.collection.detail

data class OpenNoFoundSearchPopup(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val positiveText: String,
) : NavigationEvent
