// Stand-in for a map library's marker item (the key a marker is tagged with).
package mapitems

class MapMarkerItem(val key: Any?, val title: String?)
