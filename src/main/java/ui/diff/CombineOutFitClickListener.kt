package ui.diff

import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel

/** Told which outfit of the product detail's combine widget was tapped. */
interface CombineOutFitClickListener {
    fun onCombineOutFitSelected(item: CombineOutFitsUiModel)

    /** The product detail screen's name for the same callback. */
    fun onCombineOutfitSelected(item: CombineOutFitsUiModel) = onCombineOutFitSelected(item)
}
