/*
 * Product event for a click on the return and exchange row, carrying its cargo return model.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel

data class OnPropertiesReturnExChange(
    val propertiesCargoReturnUiModel: PropertiesCargoReturnUiModel,
) : ProductEvent
