package app.categories.ui

import com.lcw.feature.precheckout.domain.model.CategoryComponent

/**
 * UI state for the category screen.
 *
 * @property categories Categories to show.
 * @property loading Whether loading is in progress.
 */
internal data class UiState(
    val categories: List<CategoryComponent>,
    val loading: Boolean
)
