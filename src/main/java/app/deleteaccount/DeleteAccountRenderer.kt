/*
 * Applies collected values to the delete-account screen, with type choosing how. Type 0 sends text
 * as a TextInputEvent to the view model, 1 shows the password error and email from
 * DeleteAccountState, and any other type sets the screen texts and header from
 * DeleteAccountViewState. invoke renders its first argument, ignores the second and returns Unit.
 */
package app.deleteaccount

import android.view.View
import app.checkout.address.ActionRunner
import checkout.help.updateHeader
import kotlin.coroutines.Continuation

class DeleteAccountRenderer(
    val type: Int,
    val fragment: DeleteAccountFragment,
    @Suppress("unused")
    continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    fun render(value: Any?) {
        when (type) {
            0 -> {
                val event = value as String
                val viewModel = fragment.viewModel
                // Every text value is sent as its own action, with no filtering here.
                viewModel.handleAction(TextInputEvent(event))
            }

            1 -> {
                val state = value as DeleteAccountState
                // An empty error hides the error text. It is still written to both views, so a
                // previous error is cleared.
                fragment.binding.tvErrorPassword.visibility = if (state.passwordError.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.tvErrorPassword.text = state.passwordError
                fragment.binding.tilPassword.error = state.passwordError
                fragment.binding.tvEmail.text = state.email
            }

            else -> {
                val state = value as DeleteAccountViewState
                val binding = fragment.binding
                binding.tvTitle.text = state.weWillMissYou
                binding.tvDescription.text = state.deleteAccountDescription
                binding.tvForgotPassword.text = state.forgotPassword
                binding.btnDeleteAccount.text = state.deleteAccount
                binding.btnStay.text = state.wantToStay
                binding.etPassword.hint = state.password
                // The header title reuses the delete-account text, and ActionRunner(fragment, 21)
                // handles its action.
                binding.header.updateHeader(state.deleteAccount, ActionRunner(fragment, 21))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1)
        return Unit
    }
}
