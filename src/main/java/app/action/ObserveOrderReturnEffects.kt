/*
 * Collects, by actionId, either the fragment view model's events (0, each passed to
 * EventDispatchCoroutine) or its uiState (any other value, into ViewStateUpdateLambda);
 * collectLatest suspends until the flow ends.
 */
package app.action

import app.masterpass.otp.ViewStateUpdateLambda
import kotlinx.coroutines.flow.collectLatest

class ObserveOrderReturnEffects(private val fragment: OrderReturnFragment, private val actionId: Int) {

    suspend fun observe() {
        when (actionId) {
            0 -> {
                fragment.getViewModel().events.collectLatest { EventDispatchCoroutine(fragment, null).invoke(it, null) }
            }
            else -> fragment.getViewModel().uiState.collectLatest(ViewStateUpdateLambda(fragment))
        }
    }
}
