/*
 * Action the view model answers with OpenFilterDeletePopup for the same name.
 */
package app.savedfilters

data class OnDeleteSavedFilterPopUp(val filterName: String) : SavedFiltersAction
