/*
 * Carries the most-popular product box tapped in a VelneRio click.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

internal data class MostPopularProductVelneRioClick(
    val productBoxUiModel: ProductBoxUiModel,
) : FragmentTarget
