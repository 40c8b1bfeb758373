/*
 * Side effect carrying the store stock entries to display.
 */
package app.store2

import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

data class ShowStoreStocks(val storeStocks: List<StoreStocksUiModel>) : StoreStockSideEffect
