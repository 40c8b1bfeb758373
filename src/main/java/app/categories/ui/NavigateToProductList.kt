package app.categories.ui

/**
 * Navigate to the product list.
 *
 * @property menuNames Menu names passed to the product list.
 */
internal data class NavigateToProductList(val menuNames : ArrayList<String> ) : NavigationEvent()
