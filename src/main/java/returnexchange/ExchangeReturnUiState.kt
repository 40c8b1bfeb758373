package returnexchange

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel

/** The return and exchange screen's state: the stored properties, null when none were kept. */
data class ExchangeReturnUiState(
    val propertiesCargoReturnUiModel: PropertiesCargoReturnUiModel?,
)
