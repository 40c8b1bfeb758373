/*
 * Action carrying a tapped filter, which the view model stores before sending navigation.
 */
package app.savedfilters

import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel

data class OnAdapterItemClick(val item: UserFilterUiModel) : SavedFiltersAction
