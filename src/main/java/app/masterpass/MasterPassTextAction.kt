/*
 * Writes each edit on the MasterPass card form into the form state held by callback, picked by
 * actionType: 0 is the CVV text, 1 the card name, 2 the expiry year picker, and any other value
 * the expiry month picker. Text arrives as a String, and picks arrive as a SpinnerItem whose text
 * is stored. Every branch first writes a copy of the state with the new value. Each then clears
 * that field's error, except for the card name, and ends with view.updatePaymentInfo, so the
 * payment info is rebuilt after the new value is stored.
 */
package app.masterpass

import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView

import app.spinner.SpinnerItem

class MasterPassTextAction(
    val callback: MasterPassCallback,
    val view: MasterPassCreditCardComponentView,
    val actionType: Int
) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        when (actionType) {
            0 -> {
                val str = o as String
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                val callback = this.callback
                callback.setCardFormState(
                    callback.getCardFormState()?.copy(cvv = str)
                )
                view.binding.cvvInput.clearError()
                view.updatePaymentInfo()
                return Unit
            }
            1 -> {
                val str = o as String
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                val callback = this.callback
                callback.setCardFormState(
                    callback.getCardFormState()?.copy(cardName = str)
                )
                view.updatePaymentInfo()
                return Unit
            }
            2 -> {
                val spinnerItem = o as SpinnerItem
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                val callback = this.callback
                callback.setCardFormState(
                    callback.getCardFormState()?.copy(expiryYear = spinnerItem.text)
                )
                // After a year is picked, focus moves to headerText only while it is still empty.
                if (view.binding.headerText.editableText.length == 0) {
                    view.binding.headerText.requestFocus()
                }
                view.binding.yearSpinner.hideError()
                view.updatePaymentInfo()
                return Unit
            }
            else -> {
                val spinnerItem = o as SpinnerItem
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                val callback = this.callback
                callback.setCardFormState(
                    callback.getCardFormState()?.copy(expiryMonth = spinnerItem.text)
                )
                view.binding.monthSpinner.hideError()
                view.updatePaymentInfo()
                return Unit
            }
        }
    }
}
