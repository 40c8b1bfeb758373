/*
 * Effect that fills the store info card with the given store.
 */
package app.store.map

import purchase.PurchaseItemUiModel

data class ShowStoreInfo(val store: PurchaseItemUiModel):MapEffect
