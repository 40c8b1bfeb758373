/*
 * Routes one of the home fragment's streams to its matching collector, and LifecycleCollector runs
 * it inside repeatOnLifecycle. With collectLatest, a newer value cancels a collector still working
 * on the previous one.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollector(val owner: HomeFragment2) {

    // Collects one of the home screen's streams, chosen by caseIndex
    suspend fun collect(scope: CoroutineScope, caseIndex: Int) {
        // Any index other than 0, 1 or 2 reads the deeplink bus, and its HomeDeeplinkCollector is
        // told apart by the first argument.
        when (caseIndex) {
            0 -> owner.viewModel.effects.collectLatest(NavigationEffectCollector(owner, scope))
            1 -> owner.viewModel.deeplinkEvents.collectLatest(HomeDeeplinkCollector(0, owner))
            2 -> owner.viewModel.paymentFailedEvents.collectLatest(PaymentFailedEvent(owner))
            else -> owner.homepageDeeplinkBus.events.collectLatest(HomeDeeplinkCollector(1, owner))
        }
    }
}
