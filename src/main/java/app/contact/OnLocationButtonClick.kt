/*
 * ContactMarker that ClickAction emits for code 1, holding coordinates and title.
 */
package app.contact

data class OnLocationButtonClick(
    val lat: Double,
    val lon: Double,
    val title: String
) : ContactMarker
