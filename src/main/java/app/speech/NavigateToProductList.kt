/*
 * A search event that carries the text used to open the product list.
 */
package app.speech

data class NavigateToProductList(val searchText: String) : SearchEvent
