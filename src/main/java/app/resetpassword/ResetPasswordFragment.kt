/*
 * Runs the reset-password screen's view layer. It wires the two password fields, the debounced
 * buttons and three lifecycle-bound collectors to ResetPasswordViewModel. Taps and keystrokes go
 * to the view model as events. Its answers come back on three streams: one-shot effects (captcha
 * request, slide-down message), static screen texts, and the per-keystroke rule state. A submit
 * makes a round trip: SendChangedPass goes out, GetCaptcha comes back, and this fragment answers
 * with ResetPassword carrying the captcha result.
 */
package app.resetpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.captcha2.CaptchaDependencies
import app.captcha2.openCaptcha
import app.checkout.address.HiltBaseFragment
import app.flow4.EventBus
import app.util.viewBinding
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers as DispatchBlock
import app.session4.CustomerSessionStore
import app.view.binding.FragmentResetPasswordBinding
import com.belrator.android.R
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

@AndroidEntryPoint
class ResetPasswordFragment : HiltBaseFragment(12) {

    val binding by viewBinding(FragmentResetPasswordBinding::bind)

    @Inject
    lateinit var captchaDependencies: CaptchaDependencies

    @Inject
    lateinit var customerSessionStore: CustomerSessionStore

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so it outlives configuration changes while the view and binding are rebuilt.
     */
    override val viewModel: ResetPasswordViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each field gets its own watcher; the second argument tells them apart, and the focus
            // listeners below use the same 0/1 split.
            etNewPassword.editText.addTextChangedListener(
                PasswordTextWatcher(this@ResetPasswordFragment, 0)
            )

            etNewPasswordVerify.editText.addTextChangedListener(
                PasswordTextWatcher(this@ResetPasswordFragment, 1)
            )

            etNewPassword.onFocusChangeListener = PasswordCheckVisibilityAction(this@ResetPasswordFragment, 0)
            etNewPasswordVerify.onFocusChangeListener = PasswordCheckVisibilityAction(this@ResetPasswordFragment, 1)

            ivClose.setDebouncedClickListener(600L, ResetPasswordClickAction(this@ResetPasswordFragment, 0))

            // The cast throws ClassCastException if the layout's btnLogin is not an
            // LcwButtonPrimary.
            val loginButton = layoutPasswordResetSuccess.btnLogin as LcwButtonPrimary
            loginButton.setDebouncedClickListener(600L, ResetPasswordClickAction(this@ResetPasswordFragment, 1))

            // Both fields are read when the button is tapped, not when typed, and the phone comes
            // from the view model's current password state; validation and the mismatch check
            // happen in the view model.
            resetPasswordButton.setDebouncedClickListener(600L) {
                viewModel.onEvent(
                    SendChangedPass(
                        newPassword = etNewPassword.editText.text.toString(),
                        newPasswordVerify = etNewPasswordVerify.editText.text.toString(),
                        phoneNumber = viewModel.passwordState.value.phone
                    )
                )
            }

            (layoutOtpTimeout.btnForgotPassword as LcwButtonPrimary).setDebouncedClickListener(
                600L,
                ResetPasswordClickAction(this@ResetPasswordFragment, 2)
            )

            // Registered a second time on the same button, replacing the previous action: the login
            // opens the sign-in screen on its login tab.
            loginButton.setDebouncedClickListener(600L, ResetPasswordClickAction(this@ResetPasswordFragment, 2))

            // The toolbar icons follow the same pattern as close and login, each with its own
            // ResetPasswordClickAction index.
            ivOrderTracking.setDebouncedClickListener(600L, ResetPasswordClickAction(this@ResetPasswordFragment, 4))

            ivHelp.setDebouncedClickListener(600L, ResetPasswordClickAction(this@ResetPasswordFragment, 5))

            ivCountry.setDebouncedClickListener(600L, ResetPasswordClickAction(this@ResetPasswordFragment, 6))
        }

        // All three collectors share one pattern: repeatOnLifecycle(STARTED) stops collecting when
        // the view stops and restarts it on start. runCatching routes any other failure to
        // DispatchBlock.dispatchEvent with an EventBus named after the fragment's tag, or an empty
        // tag when it is null.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // eventsFlow is backed by a channel, so each effect is handled once by one
                    // collector and is not replayed after a restart. collectLatest cancels the
                    // handling of an effect when a newer one arrives.
                    viewModel.eventsFlow.collectLatest { effect ->
                        when (effect) {
                            is GetCaptcha -> {
                                // Completes the submit round trip: the captcha result is sent back
                                // with the passwords and phone from the effect, not re-read from
                                // the fields.
                                viewModel.onEvent(ResetPassword(captchaDependencies.openCaptcha(), effect.newPassword, effect.newPasswordVerify, effect.phoneNumber))
                            }

                            is ShowSlideDownMessage -> {
                                handlePopUpState(effect.message)
                            }
                        }
                    }
                }
            }.onFailure {
                // Cancellation is rethrown so that stopping or destroying the view still cancels
                // the coroutine instead of being logged as a failure.
                if (it is CancellationException) throw it
                DispatchBlock.dispatchEvent(
                    EventBus(tag.orEmpty()),
                    AnalyticsLogger
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // uiState is a StateFlow, so each restart delivers its current value again and
                    // the texts are re-applied to the rebuilt views.
                    viewModel.uiState.collectLatest { state ->
                        handleState(state)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                DispatchBlock.dispatchEvent(
                    EventBus(tag.orEmpty()),
                    AnalyticsLogger
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Emits on every keystroke through OnPasswordChange and when a submit fails
                    // validation.
                    viewModel.passwordState.collectLatest { state ->
                        handlePasswordState(state)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                DispatchBlock.dispatchEvent(
                    EventBus(tag.orEmpty()),
                    AnalyticsLogger
                )
            }
        }
    }

    /** The slide-down message at the top of the screen (a password mismatch or the reset's answer). */
    private fun handlePopUpState(message: String) {
        // Used for both the mismatch message and any other ShowSlideDownMessage effect.
        LcwSlideDownMessageView.showMessage(binding.slideDown, message)
    }

    /** The screen's texts: the fields' hints, both rule lists, and the buttons of the form and its panels. */
    private fun handleState(state: ResetPasswordViewState) = with(binding) {
        // Both fields share the newPassword string as their hint.
        etNewPassword.hint = state.newPassword
        etNewPasswordVerify.hint = state.newPassword
        // Both rule lists get the same three texts; handlePasswordState only changes their icons
        // and colours.
        tvPasswordCheckLetter.text = state.passwordCharacterRule
        tvPasswordCheckNumber.text = state.passwordDecimalRule
        tvPasswordCheckMinLength.text = state.passwordMaxLengthRule
        tvPasswordCheckLetter2.text = state.passwordCharacterRule
        tvPasswordCheckNumber2.text = state.passwordDecimalRule
        tvPasswordCheckMinLength2.text = state.passwordMaxLengthRule
        resetPasswordButton.text = state.savePassword
        layoutPasswordResetSuccess.btnLogin.text = state.login
        layoutOtpTimeout.btnForgotPassword.text = state.forgotPassword
    }

    /**
     * The rules of the field being edited (the repeat's list when isPasswordCheck): a met rule gets
     * a green check, an unmet one a black dot; both fields show their errors.
     */
    private fun handlePasswordState(state: ResetPasswordUiState) = with(binding) {
        // Only one list is updated per state; the other keeps its last icons.
        val rules = if (state.isPasswordCheck) {
            listOf(tvPasswordCheckLetter2 to state.isErrorLetter, tvPasswordCheckNumber2 to state.isErrorDigit, tvPasswordCheckMinLength2 to state.isErrorAtLeastChar)
        } else {
            listOf(tvPasswordCheckLetter to state.isErrorLetter, tvPasswordCheckNumber to state.isErrorDigit, tvPasswordCheckMinLength to state.isErrorAtLeastChar)
        }
        for ((view, isError) in rules) {
            // Only the start drawable is set; the zeros clear top, end and bottom. For example, if
            // isErrorDigit is true and the other two are false, the number row shows the dot in
            // black and the letter and length rows show the check in green.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isError) R.drawable.ic_new_dot_container else R.drawable.ic_check_new_16dp, 0, 0, 0)
            view.setTextColor(view.context.getColor(if (isError) R.color.lcwNewBlack else R.color.lcw_3c8826))
        }
        // Both errors are written on every emission. A keystroke clears passwordErrorMessage in
        // the view model, which removes a message left by a failed submit.
        etNewPassword.error = state.passwordErrorMessage
        etNewPasswordVerify.error = state.passwordVerifyErrorMessage
    }
}
