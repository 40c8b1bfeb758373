package app.masterpass

import android.widget.ImageView
import app.checkout.model.MasterPassCreditCardUiModel
import app.payment.CardUIModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel

/**
 * The checkout's card row (MasterPassCreditCardComponentView): the card form's state model, kept
 * by the screen and published back to the row, and what the user types, picks or clears in it.
 */
interface MasterPassCallback {
    fun initUiModel(uiModel: MasterPassCreditCardUiModel)

    fun getPages(): MasterPassCreditCardUiModel

    fun updateUiModel(uiModel: MasterPassCreditCardUiModel?)

    fun setOnUiModelChangedListener(listener: ((MasterPassCreditCardUiModel) -> Unit)?)

    fun onSavedCardSelected(card: CardUIModel)

    fun onCardInfoChanged(month: Int, year: Int, cardNumber: String?)

    fun setCardNumber(cardNumber: String?)

    fun selectInstallment(installment: CreditCardPaymentOptionUiModel)

    fun showCardImage(imageView: ImageView?)

    fun clearCardInput()

    fun resetCardInput()

    fun resetCardForm()

    fun clearCardSelection()

    /** The MasterPass link in the row's MasterPass text was tapped. */
    fun onMasterPassInfoClick()

    /** The MasterPass link in the save-card text was tapped. */
    fun onSaveCardInfoClick()

    /** The info icon in the row's header was tapped. */
    fun onInfoClick()

    /** The same tap under the name the row's merged view action (MasterPassViewAction kind 1) reports it by, with the icon. */
    fun onInfoIconClicked(icon: ImageView?) = onInfoClick()

    /** The new card form failed its check; the row has cleared its installment choice. */
    fun onCardFormInvalid()

    /** The form's state under the names the new-card link reads and sets it by (pelsabex.ActionDispatcher kind 1). */
    fun getCurrentCard(): MasterPassCreditCardUiModel = getPages()

    fun setCard(card: MasterPassCreditCardUiModel?) = updateUiModel(card)

    /** The same state under the names the row's merged text and checked-change actions read and set it by. */
    fun getCardFormState(): MasterPassCreditCardUiModel? = getPages()

    fun setCardFormState(state: MasterPassCreditCardUiModel?) = updateUiModel(state)

    /** The secure payment box changed: the form's state, as stored, is published again. */
    fun onSelectionChanged() = updateUiModel(getPages())

    /** The new card form is showing: the form's state records it, so a rebind keeps the form open. */
    fun onShow() = updateUiModel(getPages().copy(isNewCardFormVisible = true))
}
