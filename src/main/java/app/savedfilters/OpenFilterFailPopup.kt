/*
 * A saved-filters effect that carries one description string and is compared by value.
 */
package app.savedfilters

data class OpenFilterFailPopup(
    val description: String
) : SavedFiltersEffect
