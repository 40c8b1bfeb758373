/*
 * Product event for a click on the properties description row, carrying that row's model.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel

data class OnPropertiesDescClick(
    val propertiesProductDescUiModel: PropertiesProductDescUiModel,
) : ProductEvent
