package app.masterpass.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StateCollector(
    private val kind: Int,
    private val host: MasterPassDialogFragment,
) {
    // Kind 0 handles one-shot events, any other kind renders the view state.
    suspend fun CoroutineScope.collectStates() = when (kind) {
        0 -> {
            host.viewModel.events.collectLatest { ViewStateHandler(0, host).emit(it) }
        }

        else -> {
            host.viewModel.state.collectLatest { ViewStateHandler(1, host).emit(it) }
        }
    }
}
