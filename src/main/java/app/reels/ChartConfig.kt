package app.reels

import android.graphics.Typeface

/** How a group's title shows in the bar: its [typeface] and whether it is [visible]. */
class ChartConfig(val typeface: Typeface, val visible: Boolean) {
    val isVisible: Boolean get() = visible
}
