/*
 * Bundles a tooltip type and text with a shown check and a preference-setting action.
 */
package app.tooltip

data class TooltipConfig(
    val tooltip: SuperAppType,
    val isShown: () -> Boolean,
    val setPreferences: () -> Unit,
    val text: String
)
