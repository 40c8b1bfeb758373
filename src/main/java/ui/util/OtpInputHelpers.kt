package ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Empties the field. */
fun EditText.clearText() = setText("")

/** Shows the soft keyboard for [view], which has the focus. */
fun Activity.toggleSoftKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Runs [action] with each value of [flow] that differs from the one before, while the fragment's
 * view is at least started; collection restarts when the view starts again.
 */
suspend fun <T> Fragment.distinctRepeatOnLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.distinctUntilChanged().collect { action(it) }
    }
