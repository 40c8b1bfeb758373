/*
 * Action carrying the store stock entry the user picked.
 */
package app.store2

import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

data class SelectStore(val store: StoreStocksUiModel) : StoreStockAction
