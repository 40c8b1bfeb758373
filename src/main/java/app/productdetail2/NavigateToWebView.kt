/*
 * Screen action that asks for a web page with the given title and URL.
 */
package app.productdetail2

data class NavigateToWebView(
    val title: String,
    val url: String,
) : ScreenAction
