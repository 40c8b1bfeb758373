package callbacks

import android.text.TextWatcher
import android.widget.TextView

/**
 * Removes [watcher] from [view] when a text-change flow closes ([kind] is the variant the merged
 * suspend block names).
 */
class RemoveTextWatcherAction(
    val kind: Int,
    private val view: TextView,
    private val watcher: TextWatcher,
) : () -> Unit {
    override fun invoke() {
        view.removeTextChangedListener(watcher)
    }
}
