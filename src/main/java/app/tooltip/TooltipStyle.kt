package app.tooltip

/**
 * The overlay a tooltip lays over the screen around its anchor: STANDARD an oval (the default),
 * RECT a rectangle, RoundRect a rectangle with the corner radii given, NONE an empty one.
 */
sealed interface TooltipStyle {
    data object STANDARD : TooltipStyle
    data object RECT : TooltipStyle
    data class RoundRect(val cornerRadiusX: Float, val cornerRadiusY: Float) : TooltipStyle
    data object NONE : TooltipStyle
}
