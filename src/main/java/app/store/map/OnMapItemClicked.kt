/*
 * Event for tapping a map marker, naming the store by its id.
 */
package app.store.map

import map.MapMarker

data class OnMapItemClicked(val storeId: Long,  val marker: MapMarker) : StoreEvent
