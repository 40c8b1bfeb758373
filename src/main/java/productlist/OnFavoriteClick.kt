/*
 * Carries a favorite-clicked product and its list position, as a ListState.
 */
package productlist

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnFavoriteClick(val product: ProductBoxUiModel, val position: Int) : ListState
