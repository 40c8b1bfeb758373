package app.functions

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * A product to put in the basket: its product, model and option, and the basket bar's model of it
 * that a done add shows.
 */
data class ProductDetailRequestModel(
    val productId: Long,
    val modelId: Long,
    val optionId: Long,
    val basketModel: AddToBasketUiModel,
) {
    companion object {
        /** The product a product box shows, at the price it shows. */
        fun fromProductBox(productBox: ProductBoxUiModel): ProductDetailRequestModel = ProductDetailRequestModel(
            productBox.productId,
            productBox.modelId,
            productBox.optionId,
            AddToBasketUiModel(
                brand = productBox.brandName,
                title = productBox.title,
                price = productBox.amountInfoUiModel.productPrice,
                discountedPrice = productBox.amountInfoUiModel.discountedPrice,
                imageUrl = productBox.imageUrl,
                optionId = productBox.optionId,
            ),
        )
    }
}
