/*
 * Screen state holding the single category the subcategory screen shows.
 */
package app.subcategory

import com.lcw.feature.precheckout.domain.model.CategoryComponent

data class UiState(val category: CategoryComponent)
