/*
 * Action that SavedFiltersViewModel turns into OpenEditSavedFilterScreen with the same name.
 */
package app.savedfilters

data class EditPersonalFilterName(val filterName: String) : SavedFiltersAction
