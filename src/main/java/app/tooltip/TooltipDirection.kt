package app.tooltip

/** The side of its anchor a tooltip is shown on; TOP also turns its arrow to the top. */
enum class TooltipDirection { LEFT, RIGHT, TOP, BOTTOM }
