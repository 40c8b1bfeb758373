/*
 * Chooses which of the screen's flows one collector slot follows and which handler receives its
 * values, then suspends while collecting. The first three slots adapt screenViewModel state
 * through ViewUtils.toFlow; the rest read viewModel flows directly.
 */
package changepassword

import app.view2.ViewUtils

class ViewModelFlowCollector(
    private val owner: ChangePasswordFragment,
    private val index: Int
) {
    // Each index binds one state source of the screen to its handler.
    suspend fun collect() {
        // Indexes other than 0 to 4, negative ones included, fall to balloon state.
        when (index) {
            0 -> ViewUtils.toFlow(owner.screenViewModel.uiState).collect(ChangePasswordStateCollector(owner, ChangePasswordStateCollector.Mode.UI))
            1 -> ViewUtils.toFlow(owner.screenViewModel.resultState).collect(ChangePasswordStateCollector(owner, ChangePasswordStateCollector.Mode.RESULT))
            2 -> ViewUtils.toFlow(owner.screenViewModel.phoneState).collect(ChangePasswordStateCollector(owner, ChangePasswordStateCollector.Mode.PHONE))
            3 -> owner.viewModel.eventFlow.collect(ChangePasswordEventHandler(owner))
            4 -> owner.viewModel.passwordState.collect(ChangePasswordStateCollector(owner, ChangePasswordStateCollector.Mode.PASSWORD))
            else -> owner.viewModel.balloonState.collect(ChangePasswordStateCollector(owner, ChangePasswordStateCollector.Mode.BALLOON))
        }
    }
}
