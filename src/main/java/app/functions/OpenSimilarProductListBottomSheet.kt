/*
 * An event asking to open a bottom sheet listing the given similar products.
 */
package app.functions

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OpenSimilarProductListBottomSheet(
    val productList: ArrayList<ProductBoxUiModel>
) : ProductViewEvent
