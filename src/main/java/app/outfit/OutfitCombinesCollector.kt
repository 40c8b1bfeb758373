package app.outfit

import app.masterpass.otp.ViewStateUpdateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the outfit combines view model's state (index 0) or events (other indexes).
 */
internal class OutfitCombinesCollector(
    private val owner: OutfitCombinesFragment,
    private val switchIndex: Int,
) {
    suspend fun invoke(item: CoroutineScope) {
        // collectLatest cancels the running handler when a new value arrives, so only the newest
        // state or event is fully handled.
        return when (switchIndex) {
            0 -> owner.viewModel.viewState.collectLatest(ViewStateUpdateLambda(owner, 27))
            else -> owner.viewModel.events.collectLatest(HeaderBinding2(owner))
        }
    }
}
