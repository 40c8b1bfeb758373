/*
 * Suspends collecting one of three view model flows: branch 0 uses primaryStateFlow and 1 uses
 * secondaryStateFlow with ChartConfig, and any other value uses serviceCallFlow with
 * ServiceCallContinuation.
 */
package help

import kotlinx.coroutines.flow.collect

/**
 * Collects the view model flow selected by [branch].
 */
suspend fun HelpStateCollector(branch: Int, helpFragment: HelpFragment) {
    when (branch) {
        0 -> helpFragment.viewModel.primaryStateFlow.collect(ChartConfig(0, helpFragment, null))
        1 -> helpFragment.viewModel.secondaryStateFlow.collect(ChartConfig(1, helpFragment, null))
        else -> helpFragment.viewModel.serviceCallFlow.collect(ServiceCallContinuation(helpFragment, null))
    }
}
