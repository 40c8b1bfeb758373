/*
 * Effect sent after a successful delete; the fragment shows its description in a popup.
 */
package app.savedfilters

data class OpenFilterDeletedPopup(val description: String) : SavedFiltersEffect
