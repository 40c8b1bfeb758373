/*
 * Effect that moves the map camera onto the given store's position.
 */
package app.store.map

import purchase.PurchaseItemUiModel

data class AnimateCamera(val store: PurchaseItemUiModel):MapEffect
