/*
 * Turns each delete-account event into a UI action: a slide-down message, a result popup, or
 * navigation to auth, forgot-password, BriroDex or back. invoke receives the event as its first
 * argument, passes it to handle, ignores the second argument and returns Unit. handle reads the
 * fragment's binding, view model state, navigator and navController, so it must run while the
 * fragment's view exists.
 */
package app.deleteaccount

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import app.checkout.delivery.DeferredAction
import kotlin.coroutines.Continuation
import navigator.PopUpToRoute
import lottie.listener.ButtonOrientation as PopupButtonOrientation
import lottie.listener.PopupDialogFragment as PopupDialog
import app.account.DeleteAccountResultType as ResultType
import app.analytics.fragment.navController
import routes.routeOf

class DeleteAccountEventHandler(
    val fragment: DeleteAccountFragment,
    @Suppress("unused")
    continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    fun handle(value: Any?) {
        // The value is cast to DeleteAccountEvent, so any other type throws ClassCastException; an
        // event type not matched below does nothing.
        when (val event = value as DeleteAccountEvent) {
            is ShowMessage -> LcwSlideDownMessageView.showMessage(fragment.binding.slideDownMessage, event.message)

            is ShowResultPopup -> {
                val resultTitle = event.resultTitle
                val resultDescription = event.resultDescription
                val resultType = event.resultType
                val dialogInstance = PopupDialog()
                // The button text is the view model's close text when the result type is NONE and
                // its display text otherwise, read from the current uiState value.
                val pair = Pair("POPUP_DIALOG_ARGS", PopupDialogArgs(title = resultTitle, description = resultDescription, secondaryStartImage = null, positiveButtonText = if (resultType == ResultType.NONE) fragment.viewModel.uiState.value.close else fragment.viewModel.uiState.value.display, buttonOrientation = PopupButtonOrientation.HORIZONTAL))
                dialogInstance.arguments = bundleOf(pair)
                // Dismissing the popup runs DeferredAction with this fragment and the result type,
                // so what follows depends on the result; the lambda adapts it to a callback
                // returning Unit.
                dialogInstance.dismissCallback = DeferredAction(29, fragment, resultType).let { action -> { action(); Unit } }
                dialogInstance.show(fragment.childFragmentManager, "PopupDialog")
            }

            is NavigateToAuth -> {
                fragment.navigator
                val navController = fragment.navController
                val auth = ScreenDestination.Auth(0, false, false)
                val homeRoute = routeOf(ScreenDestination.Home)
                // PopUpToRoute(homeRoute, 0) sets how far back the stack is popped, with the Home
                // route as the target, before Auth is pushed.
                navController.navigate(auth, navOptions(PopUpToRoute(homeRoute, 0)))
            }

            is NavigateToForgotPassword -> fragment.navigator.navigateToDestination(fragment.navController, ScreenDestination.ForgotPassword)

            is NavigateToBriroDex -> {
                // The navigator is cast to AppNavigator, which throws if it is any other type.
                val navigator = fragment.navigator as AppNavigator
                navigator.navigateToRoute(fragment.navController, routeOf(ScreenDestination.BriroDex))
            }

            is NavigateBack -> {
                val navigator = fragment.navigator as AppNavigator
                navigator.navigateUp(fragment.navController)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        handle(p1)
        return Unit
    }
}
