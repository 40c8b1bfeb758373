package app.tooltip.highlight

import app.tooltip.TooltipHighlight
import com.belrator.android.R

/**
 * Recolours the rule rows: a null flag leaves its row as it is; true (rule broken) shows the
 * ellipse icon with black text, false the green tick with green text.
 */
fun TooltipHighlight.updateTooltipColors(isErrorDigit: Boolean?, isErrorLetter: Boolean?, isErrorAtLeastChar: Boolean?) {
    listOf(isErrorLetter, isErrorDigit, isErrorAtLeastChar).zip(rows).forEach { (broken, row) ->
        val (icon, text) = row
        when (broken) {
            true -> {
                icon.setImageResource(R.drawable.ic_ellipse_tooltip)
                text.setTextColor(text.context.getColor(R.color.lcwNewBlack))
            }
            false -> {
                icon.setImageResource(R.drawable.ic_ok_green_tooltip)
                text.setTextColor(text.context.getColor(R.color.colorGreen))
            }
            null -> Unit
        }
    }
}
