package app.ui.actions

import app.ui.actions.sideeffect.FavoriteSideEffect

/**
 * The shared favorite list's delete button: removes the card with the given product code through
 * [viewModel], which the fragment binds while it lives. Answers whether such a card was there.
 */
class SharedFavoriteCallback(val kind: Int, val flag: Boolean) : (Long) -> Boolean {
    var viewModel: SharedFavoriteViewModel? = null

    override fun invoke(productCode: Long): Boolean {
        val viewModel = viewModel ?: return false
        val products = viewModel.uiState.value.products
        val position = products.indexOfFirst { it.productId == productCode }
        if (position < 0) return false
        viewModel.onEvent(FavoriteSideEffect.RemoveProduct(products[position], position))
        return true
    }
}
