/*
 * Forwards each filter list callback to presenter by passing a matching action to handleAction.
 * Until presenter is set, every callback is dropped.
 */
package app.filter.ui

import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import product.filter.FilterViewModel
import product.filter.OnClearAll
import product.filter.OnFilterAllSelectedChecked
import product.filter.OnFilterChecked
import product.filter.OnFilterExpandClick
import product.filter.OnSortFilterChecked
import product.filter.PriceFilterChanged

class FilterEventRelay : FilterListener {
    var presenter: FilterViewModel? = null

    override fun onClearAll() {
        presenter?.handleAction(OnClearAll)
    }

    override fun onHeaderToggled(model: FilterExpandableUiModel.HeaderUiModel?, position: Int) {
        // A null header is ignored rather than sent.
        model?.let {
            presenter?.handleAction(OnFilterExpandClick(it, position))
        }
    }

    /**
     * onOptionChecked sends OnFilterAllSelectedChecked, while onOptionToggled sends
     * OnFilterChecked. Both carry the option and its new checked state.
     */
    override fun onOptionChecked(item: FilterExpandableUiModel.OptionUiModel, isCheck: Boolean) {
        presenter?.handleAction(OnFilterAllSelectedChecked(item = item, isCheck = isCheck))
    }

    override fun onOptionToggled(item: FilterExpandableUiModel.OptionUiModel, isCheck: Boolean) {
        presenter?.handleAction(OnFilterChecked(item = item, isCheck = isCheck))
    }

    override fun onPriceRangeChanged(minPrice: Float, maxPrice: Float) {
        presenter?.handleAction(PriceFilterChanged(minPrice, maxPrice))
    }

    override fun onSortChanged(model: FilterExpandableUiModel.SortOptionUiModel?, isCheck: Boolean) {
        // Null sort models are dropped, as with headers.
        model?.let {
            presenter?.handleAction(OnSortFilterChecked(item = model, isCheck = isCheck))
        }
    }

}
