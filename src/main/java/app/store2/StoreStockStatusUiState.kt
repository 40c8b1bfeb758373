package app.store2

import com.lcw.feature.product.domain.model.store.StoreCityUiModel

/**
 * Keeps the original city and county lists beside the current selections.
 */
data class StoreStockStatusUiState(
    val selectedCity: StoreCityUiModel,
    val selectedCounties: List<StoreCityUiModel>,
    val productId: Long,
    val currentSize: String,
    val cities: List<StoreCityUiModel>,
    val counties: List<StoreCityUiModel>
) {
    /** The size under the name the side-effect handler reads it by. */
    val size get() = currentSize
}
