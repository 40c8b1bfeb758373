/*
 * Carries the tapped product box for a most-popular basket click.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

internal data class MostPopularBasketClick(
    val productBoxUiModel: ProductBoxUiModel,
) : FragmentTarget
