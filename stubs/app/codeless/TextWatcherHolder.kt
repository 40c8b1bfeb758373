// Stand-in for the Facebook SDK's codeless text watcher holder (SwitchRunnable kind 1 attaches it
// to an edit text).
package app.codeless

import android.text.TextWatcher
import android.widget.EditText

class TextWatcherHolder(private val watcher: TextWatcher) {
    fun watch(view: EditText) {
        view.removeTextChangedListener(watcher)
        view.addTextChangedListener(watcher)
    }
}
