/*
 * Forwards a switch toggle to the fragment's view model as the matching consent event, picked by
 * type: 0 performance, 1 functional, any other value advertising.
 */
package app.consent

import android.widget.CompoundButton

class ConsentSwitchListener(private val type: Int, private val fragment: PolicySettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = when (type) {
        0 -> fragment.viewModel.onEvent(OnPerformanceChecked(isChecked))
        1 -> fragment.viewModel.onEvent(OnFunctionalChecked(isChecked))
        else -> fragment.viewModel.onEvent(OnAdvertisingChecked(isChecked))
    }.let { }
}
