package app.ui

import com.lcw.uicomponent.edittext.LcwCounterEditText

/**
 * A text set on a view once the current frame is done (posted by the merged text watcher): kind 26,
 * the only one built, is the counter text of an LcwCounterEditText.
 */
class TextPostAction(private val kind: Int, private val target: Any?, private val text: String) : Runnable {
    override fun run() {
        (target as LcwCounterEditText).binding.tvCounter.text = text
    }
}
