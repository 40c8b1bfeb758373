package app.shared

import app.auth.ForgotPasswordFragment
import app.auth.SendClickAction
import app.view.binding.FragmentForgotPasswordBinding

/**
 * A screen's click on its binding's views (the shrinker merged such clicks into one class and
 * numbered them). Kind 14, the one the callers build, is the forgot-password screen's continue: the
 * chosen field (e-mail or phone) is validated and the request goes to the view model with what was
 * typed, the checks' results and the field's error.
 */
class BindingClickAction(
    private val kind: Int,
    private val binding: Any,
    private val fragment: Any,
) : () -> Unit {
    override fun invoke() {
        val binding = binding as FragmentForgotPasswordBinding
        val fragment = fragment as ForgotPasswordFragment
        val isEmail = binding.radioBtnEmail.isChecked
        if (isEmail) binding.emailInput.validate(binding.emailInput.text) else binding.phoneInput.validate()
        fragment.viewModel.onEvent(
            SendClickAction(
                email = binding.emailInput.text,
                phoneNumber = binding.phoneInput.getPhoneNumber(),
                validationMessage = if (isEmail) binding.emailInput.error?.toString().orEmpty() else binding.phoneInput.getErrorValue(),
                isEmail = isEmail,
                isEmailValid = binding.emailInput.isValid,
                isPhoneValid = binding.phoneInput.isValid(),
            )
        )
    }
}
