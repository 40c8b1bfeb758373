package accountform

import kotlinx.coroutines.flow.FlowCollector

/** Shows each state of the purchase form on its screen. */
class GiftCardFlowCollector(private val owner: GiftCardFragment) : FlowCollector<BuyGiftCardState> {
    override suspend fun emit(value: BuyGiftCardState) = owner.showState(value)
}
