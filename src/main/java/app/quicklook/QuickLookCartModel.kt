package app.quicklook

import com.lcw.feature.view.size.SizeComponentUiModel

/**
 * What the cart's quick look sheet shows: the product's size rows, or nothing when no size is in
 * stock (the sheet then closes).
 */
sealed class QuickLookUiModel {
    data class CartProduct(val quickLookComponentList: List<SizeComponentUiModel>) : QuickLookUiModel()

    object NoStockProduct : QuickLookUiModel()
}
