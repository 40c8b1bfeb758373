/*
 * Action asking the view model to delete the named saved filter.
 */
package app.savedfilters

data class OnDeleteSavedFilterClick(val filterName: String) : SavedFiltersAction
