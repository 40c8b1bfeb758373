/*
 * A ClickableSpan that colours its text from a SpannableTextUiModel and drops any click that
 * arrives within the model's debounce time of the last accepted one.
 */
package app.text2

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lcw.uicomponent.extensions.SpannableTextUiModel

class DebouncedClickableSpan(
    private val view: TextView,
    private val model: SpannableTextUiModel,
    private val callback: () -> Unit
) : ClickableSpan() {

    private var lastClickTime: Long = 0

    override fun onClick(p0: View) {
        // With debounceTime 500, a click 300 ms after the previous accepted one is ignored; the
        // timestamp is taken only after the callback returns.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < model.debounceTime) return
        callback()
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = view.context.getColor(model.spannedColor)
        ds.isUnderlineText = model.isBoldStyle
    }
}
