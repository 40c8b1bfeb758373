/*
 * Hands back the chosen store unsaved; toString prints the name OnStoreSelected.
 */
package app.checkout.address8

import purchase.PurchaseItemUiModel

data class OnStoreSelectedEffect(val store: PurchaseItemUiModel) : ViewEvent {
    override fun toString(): String = "OnStoreSelected(store=$store)"
}
