/*
 * Effect asking for a delete confirmation for the named filter.
 */
package app.savedfilters

data class OpenFilterDeletePopup(val filterName: String) : SavedFiltersEffect
