package utils

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.ui.base.PaymentMethodFragment
import state.SharedStateViewModel

/**
 * The payment SDK screens' lifecycle steps: each collector runs while the screen's view is at
 * least started, and stops with the view.
 */
fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }

/** The same step under the name other screens call it by. */
fun Fragment.launchCollector(block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(block)

/** Shows each message the screen's view model emits (a failed request's text); other events are the screen's own. */
fun Fragment.observeEvents(events: Flow<Any?>): Job = launchInLifecycle {
    events.collect { message ->
        if (message is String && message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}

/** A network failure is reported through [callback]'s message, as the other messages are. */
fun Fragment.observeNetworkError(callback: Flow<Any?>): Job = observeEvents(callback)

/**
 * A screen opened without the payment method it needs goes back to the screen that opened it;
 * with none left, the SDK closes.
 */
fun Fragment.handleMissingPaymentMethod(fallback: () -> Unit) = fallback()

fun Fragment.navigateBack(navController: NavController) {
    if (!navController.popBackStack()) requireActivity().finish()
}

/** A screen opened without its arguments goes back, as [handleMissingPaymentMethod]'s fallback does. */
fun Fragment.handleMissingArguments(state: SharedStateViewModel) = navigateBack(findNavController())

fun checkArgs(fragment: Fragment, state: SharedStateViewModel) = fragment.handleMissingArguments(state)

fun Fragment.handleMissingArgs(callback: () -> Unit) = callback()

/** Shows [message] and leaves the screen. */
fun Fragment.handleError(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    navigateBack(findNavController())
}

/** The loading dialog follows [uiState]: shown while it is true. */
fun observeState(fragment: PaymentMethodFragment<*, *>, uiState: Flow<Boolean>): Job = fragment.launchInLifecycle {
    uiState.collect { loading -> if (loading) fragment.showProgressDialog() else fragment.dismissProgressDialog() }
}

/** The messages a screen's view model emits, shown as [observeEvents] shows them. */
fun Fragment.observeState(events: Flow<Any?>): Job = observeEvents(events)

/** The loading dialog follows the loading flags among [state]'s values, as [observeState] does; other values are the screen's own. */
fun PaymentMethodFragment<*, *>.collectState(state: Flow<Any?>): Job = launchInLifecycle {
    state.collect { value -> if (value is Boolean) { if (value) showProgressDialog() else dismissProgressDialog() } }
}
