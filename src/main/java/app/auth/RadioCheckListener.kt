/*
 * Handles radio group changes for three screens, with index choosing which target is cast and
 * updated. Index 0 switches a forgot-password binding between its email and phone inputs and
 * clears their errors. Index 1 passes a phone-input visibility flag to a GuestFragment. Any other
 * index does the same switching on a LoginFragment's binding.
 */
package app.auth

import android.view.View
import android.widget.RadioGroup
import app.clarification.GuestFragment
import app.contactform.LoginFragment
import com.lcw.feature.checkout.presentation.databinding.FragmentLoginBinding as ContactFormBinding
import app.view.binding.FragmentForgotPasswordBinding
import com.belrator.android.R

class RadioCheckListener(
    private val target: Any,
    private val index: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (index) {
            0 -> {
                // The bare cast smart-casts target for this branch. It throws ClassCastException
                // if index and target type do not match.
                this.target as FragmentForgotPasswordBinding
                target.emailInput.apply {
                    visibility = if (checkedId == R.id.radioBtnEmail) View.VISIBLE else View.GONE
                }
                target.phoneInput.apply {
                    visibility = if (checkedId == R.id.radioBtnPhone) View.VISIBLE else View.GONE
                }
                // Errors are cleared on every switch so a message from the now hidden field does
                // not remain.
                target.emailInput.error = ""
                target.phoneInput.clearError()
            }
            1 -> {
                this.target as GuestFragment
                // Ids other than these two buttons leave the fragment unchanged.
                when (checkedId) {
                    R.id.loginWithPhoneRadioButton -> {
                        (target as GuestFragment).setPhoneInputVisible(false)
                    }
                    R.id.loginWithEmailRadioButton -> {
                        target.setPhoneInputVisible(true)
                    }
                }
            }
            else -> {
                this.target as LoginFragment
                val binding: ContactFormBinding = target.binding

                // Errors are cleared before the visibility changes. Checked ids are compared with
                // the binding's own radios, not resource constants.
                with(binding) {
                    phoneInput.clearError()
                    emailLayout.error = ""
                    emailInput.error = ""
                    emailInput.visibility = if (checkedId == emailRadio.id) View.VISIBLE else View.GONE
                    phoneInput.visibility = if (checkedId == phoneRadio.id) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
