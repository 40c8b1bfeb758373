/*
 * Product event whose box supplies the option and model ids for loading.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnAddToCartClick(
    val productUiModel: ProductBoxUiModel,
) : ProductEvent
