package app.card

import android.widget.ImageView
import app.checkout.model.MasterPassCreditCardUiModel
import app.checkout6.CheckoutViewModel
import app.checkout6.OnCreditCardSelected
import app.checkout6.OnInstallmentSelected
import app.checkout6.OnMasterPassBinNumber
import app.checkout6.OnNewCreditCardFormComplete
import app.checkout6.ShowCvvInfoTooltip
import app.checkout6.UpdateMasterPassUIModel
import app.payment.CardUIModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel

/**
 * The checkout screen's card row: what the user does on the saved-card and new-card form goes to
 * [viewModel] as events; nothing is sent while it is null.
 */
class CardDelegate {
    var viewModel: CheckoutViewModel? = null

    /** Told of each card model the row is given. */
    var callback: ((MasterPassCreditCardUiModel) -> Unit)? = null

    fun initUiModel(model: MasterPassCreditCardUiModel) = updateUiModel(model)

    /** A card model that differs from the one the screen holds is kept and the row is told (as a state flow tells its collectors). */
    fun updateUiModel(card: MasterPassCreditCardUiModel?) {
        card ?: return
        if (viewModel != null && card == getPages()) return
        viewModel?.onAction(UpdateMasterPassUIModel(card))
        callback?.invoke(card)
    }

    /** The card model the screen holds now, or a blank one before the view model is wired. */
    fun getPages(): MasterPassCreditCardUiModel =
        viewModel?.viewState?.value?.masterPassCreditCardUIModel ?: MasterPassCreditCardUiModel()

    fun onSavedCardSelected(card: CardUIModel) {
        viewModel?.onAction(OnCreditCardSelected(card))
    }

    fun onCardInfoChanged(month: Int, year: Int, cardNumber: String?) {
        viewModel?.onAction(OnNewCreditCardFormComplete(cardNumber.orEmpty(), month, year))
    }

    fun setCardNumber(cardNumber: String?) {
        viewModel?.onAction(OnMasterPassBinNumber(cardNumber.orEmpty()))
    }

    fun selectInstallment(installment: CreditCardPaymentOptionUiModel) {
        viewModel?.onAction(OnInstallmentSelected(installment))
    }

    fun showCardImage(imageView: ImageView?) {
        viewModel?.onAction(ShowCvvInfoTooltip(imageView))
    }

    /** The four resets all put a blank card form in place of the current one. */
    fun clearCardInput() = updateUiModel(MasterPassCreditCardUiModel())

    fun resetCardInput() = updateUiModel(MasterPassCreditCardUiModel())

    fun resetCardForm() = updateUiModel(MasterPassCreditCardUiModel())

    /** The form failed its check: it is no longer complete and no installment stays chosen. */
    fun onCardFormInvalid() = updateUiModel(
        getPages().copy(formCompleted = false, selectedInstallment = CreditCardPaymentOptionUiModel())
    )

    fun clearCardSelection() = updateUiModel(MasterPassCreditCardUiModel())
}
