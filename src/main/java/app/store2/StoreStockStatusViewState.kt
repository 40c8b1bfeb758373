/*
 * Holds the localized strings the store stock status view renders.
 */
package app.store2

import app.locale.LocalizedStrings

data class StoreStockStatusViewState(
   val stringResourceManager: LocalizedStrings
)
