package app.deleteaccount

import androidx.lifecycle.lifecycleScope
import app.captcha2.verifyCaptcha
import kotlinx.coroutines.launch

/**
 * The screen's buttons: kind 0 "stay" closes the screen, 1 deletes the account with the typed
 * password once the captcha is passed, 2 opens password recovery.
 */
class DeleteAccountClickAction(private val fragment: DeleteAccountFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.handleAction(OnCloseClick)
            1 -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                val captcha = fragment.dispatcher.verifyCaptcha()
                fragment.viewModel.handleAction(
                    OnDeleteAccountClick(fragment.binding.etPassword.text?.toString().orEmpty(), captcha),
                )
            }
            else -> DeleteAccountEventHandler(fragment, null).handle(NavigateToForgotPassword)
        }
    }
}
