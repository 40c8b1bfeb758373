/*
 * A ClickableSpan for one part of a text, coloured and underlined from its model, with the same
 * click debouncing as DebouncedClickableSpan.
 */
package app.text2

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel

class PartClickableSpan(
    private val model: SpannablePartTextUiModel,
    private val view: TextView
) : ClickableSpan() {

    private var lastClickTime: Long = 0

    override fun onClick(p0: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < model.debounceTime) return
        // A null onClick still records the click time, so the debounce window starts even though
        // nothing runs.
        model.onClick?.invoke()
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = view.context.getColor(model.spannedColor)
        ds.isUnderlineText = model.isUnderlineText
    }
}
