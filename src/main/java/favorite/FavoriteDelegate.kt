package favorite

import app.productdetail2.ProductDetailViewModel

/**
 * The product detail page's favourite delegate: it holds the page's view model between the view's
 * creation and its destruction. The page's favourite toggle (onFavoriteToggled) is not written yet:
 * the view model has no favourite event (its decompiled form is app.productdetail2.AddFavoriteLambda).
 */
class FavoriteDelegate {
    var viewModel: ProductDetailViewModel? = null

    fun setup(viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
    }
}
