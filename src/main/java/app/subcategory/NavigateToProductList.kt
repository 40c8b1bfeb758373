/*
 * Action asking to open the product list; it carries menu names.
 */
package app.subcategory

data class NavigateToProductList(val menuNames: ArrayList<String>) : SubcategoryAction
