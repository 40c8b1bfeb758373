package app.core

import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

/** The stores that hold a product, as the store stock screen sends them on. */
data class StoreStocks(val stores: List<StoreStocksUiModel>)
