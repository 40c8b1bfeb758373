package favorite

import app.productdetail2.OnColorClick
import app.productdetail2.ProductDetailViewModel

/**
 * Hands the product detail page's colour taps to its view model as [OnColorClick] (the one event
 * of the page that carries an option id alone). Does nothing while no view model is set.
 */
class FavoriteDelegate : FavoriteListener {
    var viewModel: ProductDetailViewModel? = null

    fun setup(viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
    }

    override fun onFavoriteToggled(productId: Long) {
        viewModel?.handleEvent(OnColorClick(productId))
    }
}
