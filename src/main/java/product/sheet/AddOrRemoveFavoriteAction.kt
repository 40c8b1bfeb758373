package product.sheet

import com.lcw.feature.product.domain.model.product.ProductItemUiModel

/** A tap on a product's favourite in the similar products sheet, at its row [position]. */
data class AddOrRemoveFavoriteAction(val item: ProductItemUiModel, val position: Int) : ProductSheetState
