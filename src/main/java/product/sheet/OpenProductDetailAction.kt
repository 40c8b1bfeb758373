package product.sheet

import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import productlist.ListState

/** What the similar products sheet's view model takes: a tap on a product or its favourite. */
interface ProductSheetState

/** A product tapped to open its detail page (the sheet's and the product list's view models take it). */
data class OpenProductDetailAction(val item: ProductItemUiModel) : ProductSheetState, ListState
