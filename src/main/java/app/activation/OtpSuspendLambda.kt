/*
 * Passes one event to OtpViewModel, and the constructor's index picks both the type the event is
 * cast to and the reaction: showing its message as an error, calling handleSuccess, or dispatching
 * OtpEventRequestFocus through effects. The caller must pair each index with its event type, since
 * a mismatch throws ClassCastException.
 */
package app.activation

import com.lcw.feature.user.domain.auth.model.priterix.ResendPriteRixUiModel
import result.ListEvent
import app.signup.ProceedWithoutLoginAction
import app.signup.RegisterRequest
import app.login.model.Login
import app.account.checkout.CheckoutEvent
import app.account.checkout.CheckoutEvent2
import app.account.address.AddressEvent
import app.account.register.RegisterEvent
import app.activation.OtpEventRequestFocus

internal class OtpSuspendLambda(
    private val viewModel: OtpViewModel,
    private val index: Int
) {
    suspend operator fun invoke(event: Any?) {
        // Any index outside 0 to 12 falls to the else branch, which treats the event as a
        // ListEvent.
        when (index) {
            0 -> (event as ListEvent).also { it.message?.let(viewModel::showError) }
            1 -> if ((event as CheckoutEvent).response.isSuccess) viewModel.handleSuccess()
            // Only code 2073 shows an error, with a null message shown as an empty string; other
            // codes are ignored.
            2 -> (event as ListEvent).also { if (it.code == 2073) viewModel.showError(it.message ?: "") }
            3 -> (event as ListEvent).also { it.message?.let(viewModel::showError) }
            4 -> (event as Login).also {
                // A result that needs action logs ProceedWithoutLoginAction and requests focus
                // instead of completing.
                if (it.result.isActionRequired) {
                    viewModel.analytics.handleEvent(ProceedWithoutLoginAction(viewModel.navigator))
                    viewModel.effects.dispatch(OtpEventRequestFocus)
                } else viewModel.handleSuccess()
            }
            5 -> (event as CheckoutEvent2).also { if (it.state.isCompleted) viewModel.effects.dispatch(OtpEventRequestFocus) }
            6, 7 -> (event as AddressEvent).also { if (it.result.isVerified) viewModel.effects.dispatch(OtpEventRequestFocus) }
            8 -> {
                val registerEvent = event as RegisterEvent
                // Logs the registration with the account and locale codes, then completes without
                // checking any result.
                viewModel.analytics.handleEvent(
                    RegisterRequest(
                        registerEvent.account,
                        viewModel.localeHelper.shortLangCode2,
                        viewModel.localeHelper.culture2
                    )
                )
                viewModel.handleSuccess()
            }
            9 -> (event as ListEvent).also { it.message?.let(viewModel::showError) }
            10 -> (event as ResendPriteRixUiModel).also {
            // A null status counts as failure, like false.
            if (it.status == true) viewModel.handleSuccess()
            else viewModel.showError(it.message.orEmpty())
            }
            11 -> (event as ListEvent).also { it.message?.let(viewModel::showError) }
            // Only code 2052 shows an error here.
            12 -> (event as ListEvent).also { if (it.code == 2052) viewModel.showError(it.message ?: "") }
            else -> (event as ListEvent).also { it.message?.let(viewModel::showError) }
        }
    }
}
