package textwatchers

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends an edit text's text to [scope] after each change (the text-change flow's watcher, as the
 * merged suspend block builds it; [kind] is the variant it names).
 */
class TextChangeWatcher(
    private val scope: ProducerScope<*>,
    val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        (scope as ProducerScope<String>).trySend(editable.toString())
    }
}
