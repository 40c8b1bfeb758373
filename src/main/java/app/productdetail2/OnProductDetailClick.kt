package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/** A product box in the product page's slider tapped, to open that product's page. */
data class OnProductDetailClick(
    val productBoxUiModel: ProductBoxUiModel,
) : ProductEvent
