package app.collection.detail

import androidx.databinding.r_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.userinfo.UiEventHandler
import app.flow4.EventBus
import app.logging.UiLogSource
import app.util7.AnalyticsLogger
import help.HelpEffectLambda
import kotlinx.coroutines.flow.collectLatest

internal class ViewLifecycleCollectLambda(
    private val fragment: CollectionDetailFragment,
    private val targetFragment: CollectionDetailFragment,
    private val switchIndex: Int,
) {
    suspend operator fun invoke() {
        // Collect only while the view lifecycle is at least STARTED; any failure is reported with the fragment's tag.
        try {
            // repeatOnLifecycle cancels the block when the view stops and reruns it on each start,
            // so collectors resubscribe every time.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any index other than 0, 1 or 2 collects invoiceHeader.
                when (switchIndex) {
                    // collectLatest cancels the previous handler when a newer value arrives; index
                    // 1 uses collect, so every state is handled in full.
                    0 -> targetFragment.authManager.loggedInFlow.collectLatest(HelpEffectLambda(targetFragment, null, 4))
                    1 -> targetFragment.viewModel.stateFlow.collect(r_2(targetFragment, 24))
                    2 -> targetFragment.viewModel.uiEvents.collectLatest(UiEventHandler(targetFragment, null, 8))
                    else -> targetFragment.viewModel.invoiceHeader.collectLatest(InvoiceHeaderState(targetFragment, null))
                }
            }
        } catch (th: Throwable) {
            AnalyticsLogger.dispatchEvent(
                EventBus(fragment.getTag().orEmpty()),
                UiLogSource,
            )
        }
    }
}
