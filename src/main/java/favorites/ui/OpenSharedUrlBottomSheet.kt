/*
 * Holds the title, list URL and encoded share URL for sharing favorites.
 */
package favorites.ui

data class OpenSharedUrlBottomSheet(
    val title: String,
    val favoriteListUrl: String,
    val encodedShareUrl: String,
) : NavigationAction
