/*
 * Handles a tap in the MasterPass card view's two lists, picked by actionType: 0 takes a saved
 * card and its row and hands both to view.selectSavedCard, and any other value takes an
 * installment option and its row. As a Function2, the arguments arrive untyped and are cast, so
 * callers must pass the matching pair or the cast throws. The two helpers at the end look up the
 * row on the view and then go through invoke, so each list has one selection path.
 */
package app.masterpass

import android.view.View
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView

import app.payment.CardUIModel
import app.savedcards.CardsAdapterUIModel

class MasterPassSelectionAction(val view: MasterPassCreditCardComponentView, val actionType: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (actionType) {
            0 -> {
                val savedCard = o as CardUIModel
                val index = o1 as Int
                val model = MasterPassCreditCardComponentView.defaultValue
                view.selectSavedCard(savedCard, index)
                return Unit
            }
            else -> {
                val binding = view.binding
                val option = o as CreditCardPaymentOptionUiModel
                val index2 = o1 as Int
                val optionName = MasterPassCreditCardComponentView.defaultValue
                val displayName = option.name
                val callback = view.callback
                val isNewCard = callback?.getPages()?.isNewCard
                // A null callback or pages leaves isNewCard null, which takes the saved-card path
                // below. For a new card, nothing is selected unless checkInstallmentSelection
                // passes; otherwise only validateCvv runs.
                if (isNewCard != null && isNewCard) {
                    if (view.checkInstallmentSelection()) {
                        view.selectInstallment(index2)
                        val callback2 = view.callback
                        callback2?.selectInstallment(option)
                        // The note then shows the option name.
                        binding.noteText.setVisibility(View.VISIBLE)
                        binding.noteText.setText(displayName)
                        val callback3 = view.callback
                        val cardData = callback3?.getPages()
                        callback3?.updateUiModel(
                            cardData?.copy(selectedInstallment = option)
                        )
                    } else {
                        view.validateCvv()
                    }
                    return Unit
                }
                // In both paths selectInstallment runs before selectedInstallment is stored,
                // so the callback sees the previous state.
                val callback2 = view.callback
                callback2?.selectInstallment(option)
                val callback3 = view.callback
                val cardData2 = callback3?.getPages()
                callback3?.updateUiModel(
                    cardData2?.copy(selectedInstallment = option)
                )
                // Here the view's own row selection and note come after the callback update,
                // whereas for a new card they come first.
                view.selectInstallment(index2)
                binding.noteText.setVisibility(View.VISIBLE)
                binding.noteText.setText(displayName)
                return Unit
            }
        }
    }

    /** The saved card list's form of kind 0: the card tapped, at its row in the list. */
    fun onMasterPassCardSelected(card: CardsAdapterUIModel) {
        invoke(card.card, view.savedCardPosition(card))
    }

    /** The installment list's form of kind 1: the option with [quantity] installments, at its row. */
    fun onInstallmentSelected(quantity: Int) {
        val position = view.installmentPosition(quantity)
        // A negative position means no row has that quantity, and the tap is then dropped without
        // calling invoke.
        if (position >= 0) invoke(view.installmentAt(position), position)
    }
}
