/*
 * Collects one of the owner's view-model flows, chosen by backstackType: 0 reads stateFlow, 1
 * reads eventFlow, and any other value reads dataFlow through GiftCardFlowCollector. The scope
 * argument is not read.
 */
package accountform

import androidx.databinding.r_2
import flowactions.FragmentFlowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class GiftCardBuyCoroutine(
    val owner: GiftCardFragment,
    val backstackType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (backstackType) {
            0 -> {
                val stateFlow = owner.giftCardViewModel.stateFlow
                // collectLatest cancels the handler still running for an older state when a newer
                // one arrives
                stateFlow.collectLatest(FragmentFlowAction(owner, null, 11))
            }
            1 -> {
                // Collecting a shared flow never completes
                val eventFlow = owner.giftCardViewModel.eventFlow
                eventFlow.collect(r_2(owner, 15))
            }
            else -> {
                val dataFlow = owner.giftCardViewModel.dataFlow
                dataFlow.collect(GiftCardFlowCollector(owner))
            }
        }
    }
}
