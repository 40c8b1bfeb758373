/*
 * Return state holding a page title and a URL.
 */
package app.checkout.ui

data class NavigateToWebView(
    val title: String,
    val url: String
) : ReturnState {
    override fun toString(): String {
        return "NavigateToWebView(title=$title, url=$url)"
    }
}
