/*
 * Coordinates are strings here, unlike the Double pair in OnLocationButtonClick.
 */
package app.contact

data class OpenMap(val lat: String, val lon: String, val title: String) : ContactUiEvent()
