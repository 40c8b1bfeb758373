package clarification

import com.belrator.android.R
import kotlin.coroutines.Continuation

/**
 * Opens the tab of the state's clarification type (its id is the tab's position) and loads that
 * tab's page; selecting a tab later loads the other page through the tab listener.
 */
class UiStateCollector(
    private val fragment: ClarificationTextFragment,
    private val completion: Continuation<Unit>?,
) : suspend (ClarificationUiState) -> Unit {
    override suspend fun invoke(state: ClarificationUiState) {
        val binding = fragment.binding
        val position = state.initialTabPosition
        val url = if (position == ClarificationType.CLARIFICATION_TEXT_MP.id) R.string.clarificationMpUrl else R.string.clarificationUrl
        binding.tabs.getTabAt(position)?.let { tab -> if (!tab.isSelected) tab.select() }
        binding.webView.loadUrl(state.stringResourceManager.getString(url))
    }
}
