/*
 * Web view target holding a title, a nullable URL and a wide-viewport flag.
 */
package app.auth3

data class NavigateToWebView(val title: String, val url: String?,
                             val useWideViewPort: Boolean) : SetResult
