/*
 * Action carrying a new list of store stock entries to apply.
 */
package app.store2

import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

data class UpdateStores(val stores: List<StoreStocksUiModel>) : StoreStockAction
