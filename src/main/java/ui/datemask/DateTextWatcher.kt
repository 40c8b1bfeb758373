/*
 * Rewrites the field after each edit by comparing the new length with the length before it,
 * padding the month to two digits and moving the cursor to the end.
 */
package ui.datemask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Inserts the month separator while the user types a date
class DateTextWatcher(val mEditText: EditText) : TextWatcher {
    var lastLength = 0
    /**
     * Set around each rewrite, because setText and the Editable edits call this watcher again;
     * while it is true, that nested call does nothing.
     */
    var isUpdating = false

    override fun afterTextChanged(s: Editable) {
        if (!isUpdating) {
            val currentLength = mEditText.text.length
            val isDeleting = lastLength > currentLength
            if (!isDeleting || !s.toString().contains("/", ignoreCase = false)) {
                if (s.length == 1 && !Character.isDigit(s[0])) {
                    isUpdating = true
                    mEditText.setText("01/")
                    isUpdating = false
                } else if (s.length == 1 && Character.isDigit(s[0]) && s[0].code > 49) {
                    isUpdating = true
                    mEditText.setText("0" + s[0] + "/")
                    isUpdating = false
                } else if (!isDeleting && s.length == 3 && "/" != s[s.length - 1].toString()) {
                    isUpdating = true
                    s.insert(2, "/")
                    mEditText.setText(s.toString())
                    isUpdating = false
                } else if (s.length > 3 && Character.isDigit(s[0]) && s[0].code > 49) {
                    isUpdating = true
                    mEditText.setText("0$s")
                    isUpdating = false
                } else if (s.length == 2 && isDeleting) {
                    isUpdating = true
                    s.delete(1, 2)
                    mEditText.setText(s.toString())
                    isUpdating = false
                } else if (s.length == 2 && "/" != s[s.length - 1].toString()) {
                    val char1 = s[0]
                    val char2 = s[1]
                    isUpdating = true
                    if (Character.isDigit(char1) && Character.isDigit(char2) &&
                        Integer.parseInt(char1.toString()) == 1 && Integer.parseInt(char2.toString()) > 2) {
                        mEditText.setText("01/$char2")
                    } else {
                        mEditText.setText(char1.toString() + "" + char2 + "/")
                    }
                    isUpdating = false
                } else if (!isDeleting && s.length == 2 && "/" == s[s.length - 1].toString()) {
                    isUpdating = true
                    s.delete(1, 2)
                    mEditText.setText(s.toString())
                    isUpdating = false
                }
                mEditText.setSelection(mEditText.text.toString().length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Records the length before each change so that afterTextChanged can tell a deletion from
        // an insertion.
        lastLength = mEditText.text.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        mEditText.error = null
    }
}
