/*
 * A ListState value carrying one ProductBoxUiModel, compared by that product.
 */
package productlist

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class QuickLookClick(val product: ProductBoxUiModel) : ListState
