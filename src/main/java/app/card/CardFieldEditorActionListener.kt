/*
 * On IME Next or Done, checks the single field this listener was built for and shows or hides that
 * field's error views in the fragment's L1() holder. The card number and expiry checks go through
 * the O1() validators, while the holder-name and CVV checks only look at text length. Submitting
 * the card number also rechecks the CVV once one has been typed. The method returns false in every
 * case, so the event is never consumed and the keyboard still does its default Next or Done
 * action.
 */
package app.card

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card.NewCardFragment

internal class CardFieldEditorActionListener(val editText: EditText, val fragment : NewCardFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            // Matches the owning EditText against each form field in turn; a field not listed here
            // changes no error view.
            when (editText) {
                fragment.L1().cardNumberField.editText -> {
                    fragment.L1().cardNumberError.visibility =
                        if (!fragment.O1().isValidCardNumber(
                                NewCardFragment.j.f(editText.text.toString())
                            )
                        ) View.VISIBLE else View.GONE

                    // The empty check is separate from the validity check above, so an empty
                    // number can show both errors at once.
                    fragment.L1().cardNumberTextEmptyError.visibility =
                        if (editText.text.length == 0) View.VISIBLE else View.GONE

                    // Once a CVV has been typed, its errors are refreshed together with the card number
                    if (fragment.L1().cvvField.editText.text.length > 0) {
                        // This CVV check flags any length other than maxLength, while the CVV
                        // branch below flags only shorter input; maxLength!! throws if the field
                        // has no maximum set.
                        fragment.L1().cvvError.visibility =
                            if (fragment.L1().cvvField.editText.text.toString().length != fragment.L1().cvvField.maxLength!!) View.VISIBLE else View.GONE
                        fragment.L1().cvvTextEmptyError.visibility =
                            if (fragment.L1().cvvField.editText.text.isEmpty()) View.VISIBLE else View.GONE
                    }
                }

                fragment.L1().cardHolderField.editText -> {
                    fragment.L1().cardHolderNameError.visibility =
                        if (editText.text.isEmpty()) View.VISIBLE else View.GONE
                }

                fragment.L1().expiryDateField.editText -> {
                    fragment.L1().newCardEtExpiryError.visibility =
                        if (!fragment.O1().isValidExpiryDate(editText.text.toString())) View.VISIBLE else View.GONE
                    fragment.L1().newCardEtExpiryTextEmptyError.visibility =
                        if (editText.text.isEmpty()) View.VISIBLE else View.GONE
                }
                fragment.L1().cvvField.editText -> {
                    fragment.L1().cvvError.visibility =
                        if (editText.text.toString().length < fragment.L1().cvvField.maxLength!!)View.VISIBLE else View.GONE
                    fragment.L1().cvvTextEmptyError.visibility =
                        if (editText.text.toString().isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        // Returning false leaves the IME action unconsumed, so focus still moves on Next and Done
        // still runs.
        return false
    }

}
