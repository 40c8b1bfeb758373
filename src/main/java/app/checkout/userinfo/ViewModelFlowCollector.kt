/*
 * Collects one of the fragment's view-model flows chosen by index: 0 events, 1 state, anything
 * else effects.
 */
package app.checkout.userinfo

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectViewModelFlow(index: Int, cx: UserInfoFragment) = when (index) {
    0 -> cx.viewModel.eventFlow.collectLatest(ViewModelFlowCollector(cx))
    1 -> cx.viewModel.stateFlow.collectLatest(StateFlowCollector(1, cx))
    else -> cx.viewModel.effectFlow.collectLatest(StateFlowCollector(2, cx))
}
