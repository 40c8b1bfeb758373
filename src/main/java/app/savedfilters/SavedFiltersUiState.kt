/*
 * Pairs the personal filter result with its saved-filter count as display text.
 */
package app.savedfilters

import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaResultUiModel

data class SavedFiltersUiState(
    val personalFilter: BeltaTiaResultUiModel,
    val savedFilterCountText: String
)
