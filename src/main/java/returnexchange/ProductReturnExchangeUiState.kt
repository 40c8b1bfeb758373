/*
 * Holds one cargo-and-return properties model as the screen's UI state.
 */
package returnexchange

import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel

data class ProductReturnExchangeUiState(
    val productReturnExchange: PropertiesCargoReturnUiModel,
)
