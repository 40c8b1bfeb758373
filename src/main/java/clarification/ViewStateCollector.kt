package clarification

import com.belrator.android.R
import kotlin.coroutines.Continuation

/**
 * Shows the screen's texts from each view state: the header title and the two tabs' titles (the
 * tabs are added on the first state).
 */
class ViewStateCollector(
    private val fragment: ClarificationTextFragment,
    private val completion: Continuation<Unit>?,
) : suspend (ClarificationViewState) -> Unit {
    override suspend fun invoke(state: ClarificationViewState) {
        val strings = state.stringResourceManager
        val binding = fragment.binding
        binding.header.setTitle(strings.getString(R.string.clarificationText))
        val tabs = binding.tabs
        if (tabs.tabCount == 0) {
            tabs.addTab(tabs.newTab(), false)
            tabs.addTab(tabs.newTab(), false)
        }
        tabs.getTabAt(0)?.text = strings.getString(R.string.clarificationText)
        tabs.getTabAt(1)?.text = strings.getString(R.string.clarificationMpText)
    }
}
