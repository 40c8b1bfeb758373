package app.categories.ui

import com.lcw.feature.precheckout.domain.model.CategoryComponent

/**
 * UI state for the category screen.
 *
 * @property categories Categories to show.
 * @property isVoiceSearchEnabled Whether voice search is enabled.
 */
data class CategoriesUiState(
    val categories: List<CategoryComponent>,
    val isVoiceSearchEnabled: Boolean
)
