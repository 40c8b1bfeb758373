/*
 * Collects one of four flows for the delete-account screen, picked by caseIndex, while the
 * fragment's view lifecycle is at least STARTED; repeatOnLifecycle cancels the collection on stop
 * and restarts it on the next start. Index 0 takes debounced password text, 1 the view model's
 * actions, 2 its events and every other index, negative ones included, its state, each passed to a
 * ClickAction or CategoryClickAction handler. Cancellation is rethrown so the caller's coroutine
 * still ends normally, while any other failure sends an event tagged with the fragment's tag to
 * AnalyticsLogger.
 */
package app.deleteaccount

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.view2.debounceTextChanges
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.cancellation.CancellationException

class DeleteAccountCollectionLauncher(
    private val fragment: DeleteAccountFragment,
    private val viewModel: DeleteAccountFragment,
    private val caseIndex: Int
) {
    suspend fun launch() {
        val runCatchingResult = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (caseIndex) {
                    0 -> {
                        val textChanges = viewModel.binding.let { binding ->
                            binding.etPassword.debounceTextChanges()
                        }
                        // collectLatest cancels an unfinished handler run as soon as newer text
                        // arrives.
                        textChanges.collectLatest(CategoryClickAction(0, viewModel))
                    }
                    1 -> {
                        val clickAction = viewModel.deleteAccountViewModel.actions
                        clickAction.collectLatest(ClickAction(viewModel))
                    }
                    2 -> {
                        val clickAction = viewModel.deleteAccountViewModel.events
                        clickAction.collectLatest(CategoryClickAction(1, viewModel))
                    }
                    else -> {
                        val clickAction = viewModel.deleteAccountViewModel.state
                        clickAction.collectLatest(CategoryClickAction(2, viewModel))
                    }
                }
            }
        }
        // A failed collection is reported under the fragment's tag
        val exceptionOrNull = runCatchingResult.exceptionOrNull()
        if (exceptionOrNull is CancellationException) throw exceptionOrNull
        if (exceptionOrNull != null) {
            val eventBus = EventBus(fragment.tag ?: "")
            ViewHelpers.dispatchEvent(eventBus, AnalyticsLogger)
        }
    }
}
