package similarproducts

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

/**
 * A product's similar products, as the waiting-evaluation screen's lambda (app.functions.
 * QuickLookContinuation, case 1) hands their list on to the similar products sheet.
 */
data class ProductPayload(val similarProducts: SliderProductsUiModel)
