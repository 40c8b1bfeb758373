/*
 * Action renaming filterName to newFilterName; names equal after trimming are skipped.
 */
package app.savedfilters

data class UpdatePersonalFilterName(val filterName: String, val newFilterName: String) : SavedFiltersAction
