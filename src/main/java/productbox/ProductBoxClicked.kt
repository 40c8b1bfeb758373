package productbox

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/** A product box's basket tap: the box's product, which goes into the basket (SuspendBlock kind 5). */
data class ProductBoxClicked(val product: ProductBoxUiModel)
