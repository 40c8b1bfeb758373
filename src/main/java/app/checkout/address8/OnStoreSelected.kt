/*
 * Event carrying the store chosen in the map's list.
 */
package app.checkout.address8

import purchase.PurchaseItemUiModel

data class OnStoreSelected(val store: PurchaseItemUiModel) : UiEvent
