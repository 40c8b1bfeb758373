/*
 * Action asking to open ObleTia at the given redirect URL.
 */
package app.subcategory

data class OpenObleTia(val redirectUrl: String) : SubcategoryAction
