package app.callbacks

import app.ui.actions.SharedFavoriteViewModel
import app.ui.actions.sideeffect.FavoriteSideEffect

/**
 * A product card's tap on the shared favorite list: opens the card with the given product code
 * through [viewModel], which the fragment binds while it lives.
 */
class ProductCardCallback(val kind: Int, val flag: Boolean) : (Long) -> Unit {
    var viewModel: SharedFavoriteViewModel? = null

    override fun invoke(productCode: Long) {
        val viewModel = viewModel ?: return
        viewModel.uiState.value.products.firstOrNull { it.productId == productCode }
            ?.let { viewModel.onEvent(FavoriteSideEffect.ProductClick(it)) }
    }
}
