/*
 * Turns a checkbox change on the MasterPass card form into a form-state update, picked by
 * actionType fixed at construction: 0 for the terms box, 1 for secure payment, and any other value
 * for saving the card. Each branch reads the state through the view's callback, copies it with the
 * new flag and writes it back. The callback therefore owns the state and this listener only edits
 * it. Without a callback, the state steps are skipped.
 */
package app.masterpass

import android.view.View
import android.widget.CompoundButton

import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView

class MasterPassCheckedChangeListener(
    val view: MasterPassCreditCardComponentView,
    val actionType: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (actionType) {
            0 -> {
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                val callback = view.callback
                if (callback != null) {
                    // Terms keeps two flags in step, both set to isChecked. If getCardFormState()
                    // returns null, the safe call yields null and null is what gets passed to
                    // setCardFormState.
                    callback.setCardFormState(
                        callback.getCardFormState()?.copy(
                            isTermsChecked = isChecked,
                            isTermsAccepted = isChecked
                        )
                    )
                }
            }
            1 -> {
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                val callback2 = view.callback
                if (callback2 != null) {
                    callback2.setCardFormState(
                        callback2.getCardFormState()?.copy(isSecurePaymentChecked = isChecked)
                    )
                }
                // The flag is stored before onSelectionChanged is called, so anything reading
                // getCardFormState from there already sees the new value.
                val callback3 = view.callback
                if (callback3 != null) {
                    callback3.onSelectionChanged()
                }
            }
            else -> {
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                // The card number input and shipping text are visible only while the box is
                // checked.
                view.binding.cardNumberInput.visibility = if (isChecked) View.VISIBLE else View.GONE
                view.binding.shippingText.visibility = if (isChecked) View.VISIBLE else View.GONE
                val callback4 = view.callback
                if (callback4 != null) {
                    callback4.setCardFormState(
                        callback4.getCardFormState()?.copy(
                            isSaveCardChecked = isChecked,
                            shouldSaveCard = isChecked
                        )
                    )
                }
                // This step uses the view, not the callback, so it runs even when the view has no
                // callback.
                if (view.checkInstallmentSelection()) {
                    view.updatePaymentInfo()
                } else {
                    view.validateCvv()
                }
            }
        }
    }
}
