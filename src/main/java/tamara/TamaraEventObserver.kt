/*
 * Collects one of the Tamara view model's flows, chosen by variant, into a result collector given
 * the matching mode, so that each value is cast and handled the same way.
 */
package tamara

import com.obremex.obremex_sdk.ui.payment_methods.uae.tamara.TamaraFragment

class TamaraEventObserver(
    private val fragment: TamaraFragment,
    private val variant: Int,
) {

    suspend fun observe() {
        val viewModel = fragment.viewModel as TamaraViewModel
        // Any variant other than 0 to 2 collects canSubmit, and collect suspends until the
        // collecting coroutine is cancelled.
        when (variant) {
            0 -> viewModel.errorMessages.collect(TamaraResultCollector(fragment, 0))
            1 -> viewModel.errorResources.collect(TamaraResultCollector(fragment, 1))
            2 -> viewModel.events.collect(TamaraResultCollector(fragment, 2))
            else -> viewModel.canSubmit.collect(TamaraResultCollector(fragment, 3))
        }
    }
}
