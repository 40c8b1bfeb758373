/*
 * Snapshot of the product rows and an optional custom list name.
 */
package product.sheet

import com.lcw.feature.product.domain.model.product.ProductItemUiModel

data class SimilarProductListUiState(
    val productList: List<ProductItemUiModel>,
    val customItemListName: String?,
)
