package mapui

import map.MapMarker

/** Told with the marker whose info window was tapped. */
typealias InfoWindowClickHandler = (MapMarker) -> Unit
