/*
 * Wraps an EditText so a released back key can be handled by a callback before the input method
 * sees it. It also tracks whether it has asked for the soft keyboard, so the static
 * `updateKeyboardVisibility` only toggles the keyboard when the focus state and that flag
 * disagree.
 */
package og

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import util.findActivity

internal class BackAwareEditText : AppCompatEditText {
    var hasFocused = false
    private var inputVisible = false

    var onBackPressed: (() -> Boolean?)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * For the back key on release, the result of `onBackPressed` decides whether the event is
     * consumed. With no callback, or a callback that returns null, the result is false and the
     * input method handles back as usual. Every other event, including the back key press itself,
     * goes to `dispatchKeyEvent`.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            return onBackPressed?.let {
                return@let it.invoke()
            } ?: false
        }

        return dispatchKeyEvent(event)
    }

    private fun getInputMethodManager() =
        context.findActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    companion object {
        @JvmStatic
        fun updateKeyboardVisibility(editText: BackAwareEditText) {
            if (editText.hasFocused) {
                if (!editText.inputVisible) {
                    editText.inputVisible = true
                    editText.getInputMethodManager()?.toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT,
                        0
                    )
                }
            } else {
                if (editText.inputVisible) {
                    editText.inputVisible = false
                    editText.getInputMethodManager()?.toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                }
            }
        }
    }
}
