/*
 * Action asking to open the product list for a given view key.
 */
package app.subcategory

data class NavigateToCombineList(val viewKey: String) : SubcategoryAction
