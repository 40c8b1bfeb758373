package app.phone

import android.view.KeyEvent
import android.view.View
import com.lcw.uicomponent.edittext.LcwPhoneEditText

/**
 * Delete in a masked phone field: the key goes on to the field as usual, and the cursor then
 * returns behind the last digit, so that the next delete removes a digit and not a mask sign.
 */
class PhoneDeleteKeyListener(private val field: LcwPhoneEditText) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_UP) {
            field.moveCursorToLastDigit()
        }
        return false
    }
}
