package product.sheet

import com.lcw.feature.product.domain.model.product.ProductItemUiModel

/** A similar product tapped in the sheet: the sheet opens its detail page. */
data class OpenProductDetailResult(val item: ProductItemUiModel)
