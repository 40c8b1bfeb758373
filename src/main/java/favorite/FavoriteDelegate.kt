package favorite

import app.productdetail2.AddressRepository
import app.productdetail2.ProductDetailViewModel

/**
 * The product detail page's favourite delegate: it holds the page's view model between the view's
 * creation and its destruction.
 */
class FavoriteDelegate {
    var viewModel: ProductDetailViewModel? = null

    fun setup(viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
    }

    /** The page's favourite toggle: the shown colour goes in or out of the favourites, as the header's heart does. */
    fun onFavoriteToggled(productId: Long) {
        viewModel?.handleEvent(AddressRepository)
    }
}
