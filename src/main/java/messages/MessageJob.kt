package messages

import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows a screen's short message [text] while the screen is added; [messageType] is the caller's kind of message. */
class MessageJob(
    private val fragment: Fragment,
    private val messageType: Int,
    private val text: String,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
