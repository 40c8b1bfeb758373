/*
 * A NoStockNavigation variant that carries an error message to show.
 */
package app.nostock

data class NavigateToStockInfoError(val errorMessage: String) : NoStockNavigation
