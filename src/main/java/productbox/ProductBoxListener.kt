package productbox

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

interface ProductBoxListener {
    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun onProductBoxClick(productBoxUiModel: ProductBoxUiModel) {}
    fun onProductBoxAction(model: ProductBoxUiModel)
    fun onProductBoxIndexChanged(model: ProductBoxUiModel, index: Int, currentPage: Int)
    fun isFavoriteById(optionId: Long): Boolean
}
