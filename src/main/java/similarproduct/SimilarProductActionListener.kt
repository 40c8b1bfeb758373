package similarproduct

import product.sheet.ProductSheetState

/** What the similar products sheet's rows send their taps to: the sheet's view model. */
interface SimilarProductActionListener {
    fun onEvent(action: ProductSheetState)
}
