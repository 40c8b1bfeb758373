/*
 * Event for picking a store from the list, with its optional marker.
 */
package app.store.map

import map.MapMarker
import purchase.PurchaseItemUiModel

data class OnItemSelected(val item: PurchaseItemUiModel, val marker: MapMarker?) : StoreEvent
