/*
 * Forwards product-box callbacks to a view model: each click becomes a WaitingEvaluationAction
 * passed to onAction, and favorite checks are answered from the view model's favoriteManager. The
 * owner sets and clears the view model, and while it is null every callback does nothing.
 */
package app.functions

import productbox.ProductBoxListener
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

class MostLikedDelegate : ProductBoxListener {
    /**
     * WaitingEvaluationFragment sets this in onViewCreated and sets it back to null in
     * onDestroyView.
     */
    var viewModel: WaitingEvaluationViewModel? = null

    override fun isFavoriteById(id: Long): Boolean {
        // With no view model or no favorite manager, every product reads as not favorite.
        return viewModel?.favoriteManager?.isFavorite(id) ?: false
    }

    override fun onAddToCartClick(productBoxUiModel: ProductBoxUiModel) {
        viewModel?.onAction(MostLikedAddToCartClick(productBoxUiModel))
    }

    override fun onProductDetailClick(productBoxUiModel: ProductBoxUiModel) {
        viewModel?.onAction(MostLikedProductDetailClick(productBoxUiModel))
    }

    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel, adapterPosition: Int, componentPosition: Int) {
        viewModel?.onAction(MostLikedFavoriteClick(productBoxUiModel, adapterPosition, componentPosition))
    }
}
