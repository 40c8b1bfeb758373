package productbox

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

interface ProductBoxListener {
    /**
     * Has an empty default body, so implementers may leave it out; so have the other taps, as the
     * search screen implements only its own.
     */
    fun onProductBoxClick(productBoxUiModel: ProductBoxUiModel) {}
    fun onProductBoxAction(model: ProductBoxUiModel) {}
    fun onProductBoxIndexChanged(model: ProductBoxUiModel, index: Int, currentPage: Int) {}

    /** The purchased products screen's names for a box's favourite and action taps. */
    fun onProductBoxItemClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) =
        onProductFavoriteClick(productBoxUiModel, position, componentPosition)
    fun onProductBoxActionClick(productBoxUiModel: ProductBoxUiModel) = onProductBoxAction(productBoxUiModel)

    /** The product detail screen's names for the three taps above. */
    fun onProductBoxSelected(productBoxUiModel: ProductBoxUiModel) = onProductBoxClick(productBoxUiModel)
    fun onProductBoxRemoved(productBoxUiModel: ProductBoxUiModel) = onProductBoxAction(productBoxUiModel)
    fun onProductBoxBound(productBoxUiModel: ProductBoxUiModel, position: Int, index: Int) =
        onProductBoxIndexChanged(productBoxUiModel, position, index)
    fun isFavoriteById(optionId: Long): Boolean

    /** The product showcase sheet's names: the favourite check and a box's favourite, tap and impression. */
    fun isFavorite(productId: Long): Boolean = isFavoriteById(productId)
    fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) {}
    fun onProductClick(productBoxUiModel: ProductBoxUiModel) = onProductBoxClick(productBoxUiModel)
    fun onProductImpression(productBoxUiModel: ProductBoxUiModel, position: Int, index: Int) =
        onProductBoxBound(productBoxUiModel, position, index)

    /** The search screen's forms of a box's taps (combine, detail, favourite); empty by default. */
    fun onProductCombineClick(productBoxUiModel: ProductBoxUiModel) {}
    fun onProductDetailClick(productBoxUiModel: ProductBoxUiModel) {}
    fun onProductFavoriteClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) {}

    /** The favourites screen's last-seen widget: a box changed, a box's favourite state changed. */
    fun onLastSeenProductBoxChanged(productBoxUiModel: ProductBoxUiModel) {}
    fun onProductFavoriteUpdated(productBoxUiModel: ProductBoxUiModel) {}

    /** The box's add-to-cart button (the waiting-evaluation list's name for its action). */
    fun onAddToCartClick(productBoxUiModel: ProductBoxUiModel) = onProductBoxAction(productBoxUiModel)

    /** The box's favourite button under the waiting-evaluation list's name. */
    fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel, adapterPosition: Int, componentPosition: Int) =
        onProductFavoriteClick(productBoxUiModel, adapterPosition, componentPosition)
}
