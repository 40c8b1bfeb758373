/*
 * Collects one of the view model's three flows, chosen by scenario, and hands each value to an
 * OtpEventHandler with the same number as its mode. collectLatest cancels handling that is still
 * running when a newer value arrives. invoke suspends for as long as collection lasts.
 */
package app.activation

import kotlinx.coroutines.flow.collectLatest

class OtpFlowCollector(private val scenario: Int, private val fragment: OtpFragment) {
    suspend operator fun invoke() {
        when (scenario) {
            0 -> {
                fragment.viewModel.eventFlow.collectLatest {
                    OtpEventHandler(0, fragment).emit(it)
                }
            }
            1 -> {
                fragment.viewModel.uiState.collectLatest {
                    OtpEventHandler(1, fragment).emit(it)
                }
            }
            else -> {
                // Every scenario other than 0 or 1 collects viewState.
                fragment.viewModel.viewState.collectLatest {
                    OtpEventHandler(2, fragment).emit(it)
                }
            }
        }
    }
}
