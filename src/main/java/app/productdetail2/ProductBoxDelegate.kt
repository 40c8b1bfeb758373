package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import productbox.ProductBoxListener

/**
 * The product detail page's product boxes (the fragment builds it under the name
 * ProductDetailAction, kind 3): a tapped box opens its product, the box's action button puts it in
 * the basket, and a box shows as favourite when the customer's favourites hold it. Does nothing
 * while no view model is set.
 */
class ProductBoxDelegate(private val kind: Int) : ProductBoxListener {
    var viewModel: ProductDetailViewModel? = null

    fun setup(viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
    }

    override fun isFavoriteById(optionId: Long): Boolean = viewModel?.favoriteManager?.isFavorite(optionId) ?: false

    override fun onProductBoxClick(productBoxUiModel: ProductBoxUiModel) {
        viewModel?.handleEvent(OnProductDetailClick(productBoxUiModel))
    }

    override fun onProductBoxAction(model: ProductBoxUiModel) {
        viewModel?.handleEvent(OnAddToCartClick(model))
    }
}
