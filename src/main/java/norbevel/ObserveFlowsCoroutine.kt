/*
 * Collects one of three view-model flows for NorbeVelFragment, chosen by mode. Mode 0 collects
 * texts, mode 1 collects stateFlow11, and any other mode collects eventsFlow. collectLatest
 * cancels an unfinished handler when a newer value arrives. The scope argument is unused.
 */
package norbevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveFlowsCoroutine(@JvmField val mode : Int,@JvmField val fragment: NorbeVelFragment ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when(mode){
            0 -> {
                fragment.getViewModel().texts.collectLatest(ObserveFilterLambda(0, fragment))
            }
            1 -> {
                fragment.getViewModel().stateFlow11.collectLatest(ObserveFilterLambda(1, fragment))
            }
            else -> {
                fragment.getViewModel().eventsFlow.collectLatest(ProductDetailEventHandler(fragment))
            }
        }
    }
}
