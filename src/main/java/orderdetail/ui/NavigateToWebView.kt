/*
 * An effect asking for a web view bottom sheet that shows this url under this title.
 */
package orderdetail.ui

data class NavigateToWebView(
    val title: String,
    val url: String,
) : OrderDetailEffect
