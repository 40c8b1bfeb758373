package common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui.base.PaymentMethodFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import utils.launchInLifecycle

/** The payment SDK screens' steps in the form their home and card screens call them. */
object FragmentExtensions {
    /** Runs [block] while the screen's view is started (utils.launchInLifecycle). */
    fun launchOnStarted(fragment: Fragment, block: suspend () -> Unit): Job = fragment.launchInLifecycle { block() }

    /** The loading dialog follows [uiState] (utils.observeState). */
    fun observeState(fragment: PaymentMethodFragment<*, *>, uiState: Flow<Boolean>): Job = utils.observeState(fragment, uiState)

    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.findNavController().navigate(directions)
}
