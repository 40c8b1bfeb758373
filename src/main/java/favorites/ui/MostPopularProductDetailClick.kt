/*
 * Carries the most-popular product box whose detail view was tapped.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

internal data class MostPopularProductDetailClick(
    val productBoxUiModel: ProductBoxUiModel,
) : FragmentTarget
