package app.store2

import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

/**
 * Map navigation and height adjustment are separate flags and can both be set.
 */
data class SharedStoreStockState(
    val selectedStore: StoreStocksUiModel?,
    val allStores: List<StoreStocksUiModel>,
    val shouldNavigateToMap: Boolean,
    val isNavigatingAutomatically: Boolean,
    val selectedSize: String,
    val shouldAdjustHeight: Boolean
) {
    /** The status screen's names for the stores and the size. */
    val storeStocks: List<StoreStocksUiModel> get() = allStores
    val currentSize: String get() = selectedSize
}
