/*
 * Immutable snapshot of the map screen: selected tab, nearby stores, selection, marker and
 * info-window store.
 */
package app.store.map

import purchase.PurchaseItemUiModel
import map.MapMarker

data class MapState(
    val selectedTabIndex: Int,
    val nearStores: List<PurchaseItemUiModel>,
    val selectedStore: PurchaseItemUiModel?,
    val selectedMarker: MapMarker?,
    val infoWindowStore: PurchaseItemUiModel?,
)
