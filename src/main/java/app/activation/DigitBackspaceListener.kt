/*
 * Moves focus back to the previous digit field when Delete is pressed in an empty field, and puts
 * the cursor at that field's end; it always returns false, so the key event is never consumed.
 */
package app.activation

import android.view.KeyEvent
import android.view.View
import app.activation.OtpFragment
import com.lcw.widget.LcwEditText

class DigitBackspaceListener(
    private val editText: LcwEditText,
    private val index: Int,
    private val otpInputView: OtpFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Index 0 has no earlier field, so the first field never moves back.
        val shouldMoveBack = keyCode == KeyEvent.KEYCODE_DEL &&
                event?.action == KeyEvent.ACTION_DOWN &&
                editText.text.toString().isEmpty() &&
                index > 0
        if (shouldMoveBack) {
            otpInputView.editTexts[index - 1].apply {
                requestFocus()
                text?.length?.let { setSelection(it) }
            }
        }
        return false
    }
}
