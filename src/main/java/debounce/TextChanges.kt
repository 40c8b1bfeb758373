package debounce

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Runs [action] once the text has stopped changing for [delayMillis]; each change restarts the wait. */
fun EditText.onTextChangedDebounced(delayMillis: Long, action: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val run = Runnable(action)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            handler.removeCallbacks(run)
            handler.postDelayed(run, delayMillis)
        }
    })
}
