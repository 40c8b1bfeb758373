/*
 * Carries the product whose combine action was clicked, as a ListState.
 */
package productlist

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnCombineClick(val product: ProductBoxUiModel) : ListState
