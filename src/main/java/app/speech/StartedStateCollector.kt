package app.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * What the voice search screen collects while it is at least STARTED, by [kind]: 0 the view
 * model's query state, 1 its labels, any other its results; the layout shows none of them, so
 * each is collected as the screen's observeViewModel collects them.
 */
class StartedStateCollector(
    private val kind: Int,
    private val fragment: SpeechSearchFragment,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.state.collectLatest { }
            1 -> fragment.viewModel.labelsState.collectLatest { }
            else -> fragment.viewModel.resultsFlow.collectLatest { }
        }
    }
}
