/*
 * Supplies the MasterPass card view's adapters and two click reactions as a Function0, picked by
 * actionType. Kind 0 builds the saved-card adapter, and any value other than 0 to 2 builds the
 * installment adapter; each is wired to a MasterPassSelectionAction of kind 0 or 1, so list taps
 * come back to the view. Kind 1 forwards badgeIcon to the callback's info handler, and kind 2
 * swaps the form with the card list.
 */
package app.masterpass

import android.view.View
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView

import app.checkout.payment.InstallmentAdapter
import app.checkout.payment.MasterPassCardAdapter

class MasterPassViewAction(val view: MasterPassCreditCardComponentView, val actionType: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                return MasterPassCardAdapter(MasterPassSelectionAction(view, 0))
            }
            1 -> {
                // Does nothing when the view has no callback.
                view.callback?.onInfoIconClicked(view.binding.badgeIcon)
                return Unit
            }
            2 -> {
                val binding = view.binding
                // contentParent and horizontalLine show only
                // while cardsRecycler is hidden, so both swap with the list.
                binding.contentParent.visibility = if (!binding.cardsRecycler.isShown) View.VISIBLE else View.GONE
                binding.divider.visibility = if (binding.cardsRecycler.isShown) View.GONE else View.VISIBLE
                return Unit
            }
            else -> {
                val defaultValue = MasterPassCreditCardComponentView.defaultValue
                return InstallmentAdapter(MasterPassSelectionAction(view, 1))
            }
        }
    }
}
