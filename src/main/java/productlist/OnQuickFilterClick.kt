package productlist

import com.lcw.feature.product.domain.model.product.QuickFilterUiModel

/**
 * Quick filter tap, carrying the filter and its selected flag together.
 */
internal data class OnQuickFilterClick(val quickFilter: QuickFilterUiModel, val selected: Boolean) :
    ListState {
    /** The selected flag under the name the list's view model reads it by. */
    val isSelected: Boolean get() = selected
}
