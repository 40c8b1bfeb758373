package app.map.cluster

import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import map.GeoPoint

/** One pick point on the map: where it stands, and the pick point itself. */
class PickPointClusterItem(latitude: Double, longitude: Double, val pickPoint: GetPickPointUiModel) {
    val position: GeoPoint = GeoPoint(latitude, longitude)
}
