/*
 * Forwards checkbox changes to the view model: callbackId 0 reports the gift box checkbox, and any
 * other id reports the gift note checkbox.
 */
package app.checkout.event

import android.widget.CompoundButton

class CheckedChangeHandler(private val fragment: BasketFragment, private val callbackId: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        when (callbackId) {
            0 -> fragment.viewModel.onAction(OnGiftBoxCheckboxClick(isChecked))
            else -> fragment.viewModel.onAction(OnGiftNoteCheckboxClick(isChecked))
        }
    }

}
