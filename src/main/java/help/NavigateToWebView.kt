/*
 * A help action carrying the title and url of a page to show.
 */
package help

data class NavigateToWebView(
    val title: String,
    val url: String,
) : HelpAction
