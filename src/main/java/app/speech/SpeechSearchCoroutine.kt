/*
 * Collects the view model's three flows in parallel inside one scope. The call suspends until
 * every collector ends, and cancelling the caller cancels all three.
 */
package app.speech

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun SpeechSearchFragment.observeViewModel() {
    coroutineScope {
        launch {
            viewModel.state.collectLatest {
            }
        }

        launch {
            viewModel.labelsState.collectLatest {
            }
        }

        launch {
            viewModel.resultsFlow.collectLatest {
            }
        }
    }
}
