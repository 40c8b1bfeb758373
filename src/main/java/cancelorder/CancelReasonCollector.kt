/*
 * Collects one of the owning fragment's three view-model streams, chosen by kind. Each value goes
 * to a CancelReasonFlowHandler built with the matching kind.
 */
package cancelorder

import kotlinx.coroutines.flow.collectLatest

internal class CancelReasonCollector(
    private val kind: Int,
    private val owner: CancelReasonDialogFragment
) {

    // kind selects which view-model stream is collected
    suspend fun collectState() {
        val viewModel = owner.viewModel
        // Any kind other than 0 or 1 selects effects. collectLatest cancels a handler call still
        // running when a newer value arrives.
        return when (kind) {
            0 -> viewModel.viewState.collectLatest(CancelReasonFlowHandler(0, null, owner))
            1 -> viewModel.reasonState.collectLatest(CancelReasonFlowHandler(1, null, owner))
            else -> viewModel.effects.collectLatest(CancelReasonFlowHandler(2, null, owner))
        }
    }
}
