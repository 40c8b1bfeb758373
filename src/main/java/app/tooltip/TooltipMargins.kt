package app.tooltip

/** A tooltip's margins as dimen resource ids; -1 leaves that side without a margin. */
data class TooltipMargins(
    val left: Int = -1,
    val top: Int = -1,
    val bottom: Int = -1,
    val right: Int = -1,
)
