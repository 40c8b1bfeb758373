package app.callbacks

import app.ui.actions.SharedFavoriteViewModel
import app.ui.actions.sideeffect.FavoriteSideEffect
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

/**
 * A product card's tap on the shared favorite list: opens the tapped card through [viewModel], which the fragment binds while it lives.
 */
class ProductCardCallback(val kind: Int, val flag: Boolean) : (ScrollableProductCardUiModel) -> Unit {
    var viewModel: SharedFavoriteViewModel? = null

    override fun invoke(product: ScrollableProductCardUiModel) {
        viewModel?.onEvent(FavoriteSideEffect.ProductClick(product))
    }
}
