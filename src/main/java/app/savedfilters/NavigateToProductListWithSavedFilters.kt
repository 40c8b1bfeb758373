/*
 * Effect sent when a saved filter is tapped, carrying the filter and its searchText.
 */
package app.savedfilters

import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel

data class NavigateToProductListWithSavedFilters(
    val filters: UserFilterUiModel,
    val searchText: String
) : SavedFiltersEffect
