package app.ui.actions

import app.ui.actions.sideeffect.FavoriteSideEffect
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * The shared favorite list's delete button: removes the card at its position through [viewModel],
 * which the fragment binds while it lives.
 */
class SharedFavoriteCallback(val kind: Int, val flag: Boolean) : (ScrollableProductCardUiModel, Int) -> Unit {
    var viewModel: SharedFavoriteViewModel? = null

    override fun invoke(product: ScrollableProductCardUiModel, position: Int) {
        viewModel?.onEvent(FavoriteSideEffect.RemoveProduct(product, position))
    }
}
