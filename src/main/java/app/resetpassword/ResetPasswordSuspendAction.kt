/*
 * Collects the view model flow chosen by index (0 for rules, 1 for errors, any other value for
 * success) and applies each value to the fragment's views. collectLatest cancels an unfinished
 * handler when a newer value arrives.
 */
package app.resetpassword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.util.show

// index picks which view model flow this coroutine collects
class ResetPasswordSuspendAction(
	private val index: Int,
	private val fragment: ResetPasswordFragment
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {

		when (index) {
			0 -> fragment.viewModel.passwordRules.collectLatest {
				fragment.setPasswordRuleStates(it)
			}

			1 -> fragment.viewModel.resetPasswordError.collectLatest {

				when (it) {
					// Both expired-token codes open the expired notice instead of showing error
					// text.
					PASSWORD_EXPIRED,
					TOKEN_NOT_FOR_PASSWORD_RESET -> {
						fragment.binding.layoutResetPasswordExpired.root.show()
					}

					// A null error leaves the views unchanged.
					null -> Unit

					else -> {
						fragment.binding.etPassword.errorText = it
					}
				}

			}

			else -> fragment.viewModel.resetPasswordSuccess.collectLatest {
				if (it) {
					fragment.binding.layoutResetPasswordSuccess.root.show()
				}
			}
		}
	}
}
