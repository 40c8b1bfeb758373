/*
 * Holds the single product description model as an immutable value with data-class equality.
 */
package app.productdescription

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel

data class ProductDescriptionUiState(
    val productDescription: PropertiesProductDescUiModel
)
