/*
 * Holds the category whose title the fragment shows, and prints it under the name UiState.
 */
package app.precheckout.navigation

import com.lcw.feature.precheckout.domain.model.CategoryComponent

data class CategoryUiState(
    val category: CategoryComponent,
) {
    override fun toString(): String = "UiState(category=$category)"
}
