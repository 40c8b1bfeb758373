/*
 * SuperAppMarker value pairing an integer index with tooltip text; equality compares both fields.
 */
package app.deeplink

data class ShowSuperAppMenuTooltip(
    val superAppIndex: Int,
    val tooltipText: String
) : SuperAppMarker
