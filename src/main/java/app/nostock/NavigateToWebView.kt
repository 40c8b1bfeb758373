/*
 * A NoStockNavigation variant that carries the title for a web view.
 */
package app.nostock

data class NavigateToWebView(val title: String) : NoStockNavigation
