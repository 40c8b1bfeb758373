/*
 * Effect carrying the filter name whose edit screen should open.
 */
package app.savedfilters

data class OpenEditSavedFilterScreen(val filterName: String) : SavedFiltersEffect
