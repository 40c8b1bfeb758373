/*
 * A saved-filters effect with one description string as its only payload, compared by value.
 */
package app.savedfilters

data class OpenFilterUpdatedPopup(val description: String) : SavedFiltersEffect
