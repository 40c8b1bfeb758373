/*
 * Turns a permission checkbox's checked state into a typed view model event, choosing the event by
 * the type code fixed at construction and passing isChecked through unchanged.
 */
package app.checkout.editinfo

import android.widget.CompoundButton

class CheckBoxCheckedListener(private val fragment: EditUserInfoFragment, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // type selects which permission checkbox reported the change
        when (type) {
            0 -> {
                fragment.viewModel.handleUserEvent(EmailPermissionChange(isChecked))
            }
            1 -> {
                fragment.viewModel.handleUserEvent(SmsPermissionChange(isChecked))
            }
            2 -> {
                fragment.viewModel.handleUserEvent(CallPermissionChange(isChecked))
            }
            else -> {
                // Every type other than 0, 1 or 2, negative values included, lands here and sends
                // the data permission event.
                fragment.viewModel.handleUserEvent(DataPermissionChange(isChecked))
            }
        }
    }
}
