/*
 * Handles one view model flow per branch: the state flows go to CardStateCollector, while side
 * effects open a delete confirmation popup or navigate up or home. Confirming the popup sends the
 * effect's card back to the view model as an OnDeleteCardConfirmClick action.
 */
package checkout.savedcards

import lottie.listener.PopupDialogFragment
import app.util.BundleFactory
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import kotlinx.coroutines.flow.collectLatest

// branch picks the view model flow to collect: 0 and 1 are states, anything else the side effects
suspend fun SavedCardsStateCollector(
    branch: Int,
    screenFragment: SavedCardsFragment
) {
    when (branch) {
        // collectLatest cancels a handler still running for an older value when a new value
        // arrives.
        0 -> screenFragment.viewModel.viewState.collectLatest(CardStateCollector(0, screenFragment))
        1 -> screenFragment.viewModel.uiState.collectLatest(CardStateCollector(1, screenFragment))
        else ->
            screenFragment.viewModel.effects.collectLatest { effect ->
                when (effect) {
                    is ShowDeletePopup -> {
                        // The popup title is a SpannableString set on the dialog below rather than
                        // passed here, while the button titles come from the effect.
                        val args = PopupDialogArgs(
                            null,
                            null,
                            effect.negativeButtonTitle,
                            effect.positiveButtonTitle,
                            null,
                            false,
                            null,
                            R.drawable.ic_pop_up_delete,
                            null
                        )
                        val dialog = PopupDialogFragment()
                        dialog.arguments = BundleFactory.create("POPUP_DIALOG_ARGS" to args)
                        // The lambda captures this effect's card, so each popup confirms only the
                        // card it was shown for.
                        dialog.onConfirmClick = {
                            screenFragment.viewModel.onAction(OnDeleteCardConfirmClick(effect.cardUIModel))
                        }
                        dialog.onCancelClick = { dialog.dismiss() }
                        dialog.title = effect.title
                        dialog.show(screenFragment.parentFragmentManager, "PopupDialog")
                    }

                    // Navigation effects carry no data, and both routes pass the fragment's
                    // analytics component along with the move.
                    NavigateUp -> {
                        screenFragment.appNavigator.navigateUp(
                            screenFragment.analyticsComponent
                        )
                    }

                    NavigateToHome -> {
                        screenFragment.appNavigator.navigateToRoute(
                            screenFragment.analyticsComponent,
                            ScreenDestination.Home.toRoute()
                        )
                    }
                }
            }
    }
}
