package passwordrule

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.tooltip.TooltipHighlight
import app.tooltip.highlight.updateTooltipColors
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import tooltip.TooltipMargin

/**
 * Shows the password rules (letter, digit, minimum length) in a balloon under [textInputLayout],
 * each row marked as broken or met by the given flags, and returns the balloon with its rows so
 * that the caller can dismiss it and recolour them as the password changes.
 */
fun showPasswordRuleBalloon(
    textInputLayout: TextInputLayout,
    lifecycleOwner: LifecycleOwner,
    passwordCharacterRule: String,
    passwordDecimalRule: String,
    passwordMaxLengthRule: String,
    margin: TooltipMargin,
    isDisplaySpecCharUnChecked: Boolean,
    isDisplayNumberUnChecked: Boolean,
    isDisplayMinimumCharUnChecked: Boolean
): Pair<Balloon, TooltipHighlight> {
    val context = textInputLayout.context
    val padding = context.resources.getDimensionPixelSize(margin.resId)
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
    }
    val rows = listOf(passwordCharacterRule, passwordDecimalRule, passwordMaxLengthRule).map { rule ->
        val icon = ImageView(context)
        val text = TextView(context).apply {
            this.text = rule
            setPadding(padding, 0, 0, 0)
        }
        content.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(icon)
            addView(text)
        })
        icon to text
    }
    val highlight = TooltipHighlight(rows)
    highlight.updateTooltipColors(isDisplayNumberUnChecked, isDisplaySpecCharUnChecked, isDisplayMinimumCharUnChecked)
    val balloon = Balloon.Builder(context)
        .setLayout(content)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setBackgroundColor(android.graphics.Color.WHITE)
        .setLifecycleOwner(lifecycleOwner)
        .build()
    balloon.showAlignBottom(textInputLayout, 0, padding)
    return balloon to highlight
}
