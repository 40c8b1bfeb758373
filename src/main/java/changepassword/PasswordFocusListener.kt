/*
 * Shows or hides the password rule balloon when one of the two new-password inputs gains or loses
 * focus. The type chosen at construction picks the input layout the balloon is anchored to, the
 * rule-state flags it reads and the fragment fields that receive the new balloon. The rule texts
 * come from the view model's current view state, and the three unchecked flags come from
 * passwordRuleState for that same input. A new balloon is shown only when the fragment's
 * passwordBalloon is not already showing.
 */
package changepassword

import android.view.View
import com.belrator.android.R
import extensions.orTrue
import passwordrule.showPasswordRuleBalloon
import tooltip.TooltipMargin

// type 0 serves the new password field, any other type the new password again field
internal class PasswordFocusListener(
    private val fragment: ChangePasswordFragment,
    private val type: Int
) : View.OnFocusChangeListener {
    /**
     * The type is fixed when the listener is built, so each instance always takes the same branch;
     * v is not used.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                if (hasFocus) {
                    // A null passwordBalloon fails the isShowing check just as a hidden one does,
                    // so a balloon is built in both cases.
                    if (fragment.passwordBalloon?.isShowing != true) {
                        // The function returns a pair; destructuring takes the balloon first and
                        // the highlight second.
                        val (balloon, highlight) = showPasswordRuleBalloon(
                            textInputLayout = fragment.binding.edtNewPasswordLayout,
                            lifecycleOwner = fragment.viewLifecycleOwner,
                            passwordCharacterRule = fragment.viewModel.viewState.value.passwordCharacterRule,
                            passwordDecimalRule = fragment.viewModel.viewState.value.passwordDecimalRule,
                            passwordMaxLengthRule = fragment.viewModel.viewState.value.passwordMaxLengthRule,
                            margin = TooltipMargin(R.dimen.dp_10),
                            isDisplaySpecCharUnChecked = fragment.viewModel.passwordRuleState.value.newPasswordSpecChar.orTrue(),
                            isDisplayNumberUnChecked = fragment.viewModel.passwordRuleState.value.newPasswordNumber.orTrue(),
                            isDisplayMinimumCharUnChecked = fragment.viewModel.passwordRuleState.value.newPasswordMinimumChar.orTrue()
                        )
                        // Kept on the fragment so that later focus changes can check whether this
                        // balloon is showing and dismiss it.
                        fragment.passwordBalloon = balloon
                        fragment.passwordHighlight = highlight
                    }
                } else {
                    // Losing focus dismisses the stored balloon; the safe call does nothing when
                    // none was ever shown.
                    fragment.passwordBalloon?.dismiss()
                }
            }
            else -> {
                if (hasFocus) {
                    if (fragment.passwordBalloon?.isShowing != true) {
                        // This call matches the one above except that it anchors to
                        // edtNewPasswordAgainLayout and reads the newPasswordAgain rule flags.
                        val (balloon, highlight) = showPasswordRuleBalloon(
                            textInputLayout = fragment.binding.edtNewPasswordAgainLayout,
                            lifecycleOwner = fragment.viewLifecycleOwner,
                            passwordCharacterRule = fragment.viewModel.viewState.value.passwordCharacterRule,
                            passwordDecimalRule = fragment.viewModel.viewState.value.passwordDecimalRule,
                            passwordMaxLengthRule = fragment.viewModel.viewState.value.passwordMaxLengthRule,
                            margin = TooltipMargin(R.dimen.dp_10),
                            isDisplaySpecCharUnChecked = fragment.viewModel.passwordRuleState.value.newPasswordAgainSpecChar.orTrue(),
                            isDisplayNumberUnChecked = fragment.viewModel.passwordRuleState.value.newPasswordAgainNumber.orTrue(),
                            isDisplayMinimumCharUnChecked = fragment.viewModel.passwordRuleState.value.newPasswordAgainMinimumChar.orTrue()
                        )
                        fragment.phoneBalloon = balloon
                        fragment.phoneHighlight = highlight
                    }
                } else {
                    // Losing focus dismisses phoneBalloon, the field this branch filled above; the
                    // safe call skips it when it is null.
                    fragment.phoneBalloon?.dismiss()
                }
            }
        }
    }
}
