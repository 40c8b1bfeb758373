package app.store2

import com.lcw.feature.product.domain.model.store.StoreCityUiModel

/**
 * Keeps the original city and county lists beside the current selections.
 */
data class StoreStockStatusUiState(
    val selectedCity: StoreCityUiModel,
    val selectedCounties: List<StoreCityUiModel>,
    val productId: Long,
    val size: String,
    val originalCities: List<StoreCityUiModel>,
    val originalCounties: List<StoreCityUiModel>
)
