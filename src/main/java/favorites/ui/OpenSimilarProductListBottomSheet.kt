/*
 * Holds the similar product boxes and a nullable custom list name for the sheet.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OpenSimilarProductListBottomSheet(
    val productList: ArrayList<ProductBoxUiModel>,
    val customItemListName: String?,
) : NavigationAction
