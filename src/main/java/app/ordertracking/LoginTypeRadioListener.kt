/*
 * Turns the login radio group's checked button into a call on the fragment that sets the phone
 * field's visibility.
 */
package app.ordertracking

import android.widget.RadioGroup
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderTrackingBinding

class LoginTypeRadioListener constructor(val binding: FragmentOrderTrackingBinding,val fragment: OrderTrackingFragment) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * Compares the checked id against the two login buttons' ids; any other id leaves the field as
     * it is.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, buttonId: Int) {
        if (buttonId == binding.loginWithPhoneRadioButton.id) {
            fragment.setPhoneFieldVisible(false)
        } else if (buttonId == binding.loginWithEmailRadioButton.id) {
            fragment.setPhoneFieldVisible(true)
        }
    }
}
