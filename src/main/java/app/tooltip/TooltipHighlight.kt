package app.tooltip

import android.widget.ImageView
import android.widget.TextView

/**
 * The rows of a password rule balloon (letter, digit, length), each an icon and its text, which
 * are recoloured as the typed password meets the rules.
 */
class TooltipHighlight(val rows: List<Pair<ImageView, TextView>>)
