/*
 * SuperAppMarker value holding only tooltip text, equal when the texts match.
 */
package app.deeplink

data class ShowSuperAppOverviewTooltip(
    val tooltipText: String
) : SuperAppMarker
