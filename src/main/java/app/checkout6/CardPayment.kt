package app.checkout6

import androidx.lifecycle.viewModelScope
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout.model.MasterPassCreditCardUiModel
import app.spinner.SpinnerItem
import checkout.creditcard2.Complete3DMobileExpressRequest
import checkout.creditcard2.CreateMobileExpress3dRequest
import checkout.creditcard2.CreditCardPaymentInfo
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import java.util.Calendar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The payment method type of a card paid in checkout's own card form. */
internal const val CREDIT_CARD = "CREDIT_CARD"

/**
 * The card row (CheckoutAdapter's view type 10, MasterPassCreditCardComponentView) follows the
 * chosen payment method: a card's method puts it after the payment types, with the new card form
 * open; any other method takes it away.
 */
internal fun CheckoutViewModel.showCardForm(method: PaymentMethodUiModel) = checkoutState.update { state ->
    val rest = state.checkoutList.filter { it.checkoutComponentType != CheckoutComponentType.CHECKOUT_MASTERPASS_CREDIT_CARD }
    if (method.type != CREDIT_CARD) return@update state.copy(checkoutList = rest, masterPassCreditCardUIModel = MasterPassCreditCardUiModel())
    val strings = stringResourceManager
    val title = { id: Int -> strings.getString(R.string.requireTitleFormat, strings.getString(id)) }
    val year = Calendar.getInstance()[Calendar.YEAR]
    val card = MasterPassCreditCardUiModel(
        number = (rest.size + 1).toString(),
        creditCardTitle = strings.getString(R.string.creditCardInfo),
        cardNumberTitle = title(R.string.creditCardNumber),
        cardNumberHint = strings.getString(R.string.creditCardPlaceHolder),
        cardNumberError = strings.getString(R.string.pleaseEnterValidCardNumber),
        cardOwnerTitle = title(R.string.cardOwnerName),
        nameSurnameHint = strings.getString(R.string.cardOwnerName),
        nameSurnameError = strings.getString(R.string.cardOwnerNameSurnameError),
        expirationDateTitle = title(R.string.expireDate),
        expirationError = strings.getString(R.string.selectCardExpirationDate),
        monthPlaceholder = strings.getString(R.string.month),
        yearPlaceholder = strings.getString(R.string.year),
        months = (1..12).map { SpinnerItem(it.toString(), if (it < 10) "0$it" else it.toString()) },
        years = (year until year + 32).map { SpinnerItem(it.toString(), it.toString()) },
        cvvTitle = title(R.string.cardCCV),
        cvvHint = strings.getString(R.string.cvvHint),
        cvvError = strings.getString(R.string.cardCCVError),
        threeDTitle = strings.getString(R.string.threeDSecure),
        anotherCardText = strings.getString(R.string.payWithAnotherCard),
        isNewCardFormVisible = true,
        isSaveCardHidden = true,
    )
    val at = rest.indexOfFirst { it.checkoutComponentType == CheckoutComponentType.CHECKOUT_PAYMENT_TYPE } + 1
    state.copy(
        checkoutList = rest.take(at) + CheckoutUiModel(CheckoutComponentType.CHECKOUT_MASTERPASS_CREDIT_CARD, masterPassCreditCardUIModel = card) + rest.drop(at),
        masterPassCreditCardUIModel = card,
    )
}

/** The card form passed its checks (the row sends it with the card's expiry): the card can pay. */
internal fun CheckoutViewModel.onCardFormComplete(event: OnNewCreditCardFormComplete) = checkoutState.update {
    it.copy(masterPassCreditCardUIModel = it.masterPassCreditCardUIModel.copy(
        cardNumberInput = event.cardNumber,
        cardExpirationMonthInput = event.expirationMonth.toString().padStart(2, '0'),
        cardExpirationYearInput = event.expirationYear.toString(),
        formCompleted = true,
    ))
}

/**
 * Pays with the card of the card form when a card's method is chosen: a form that did not pass
 * its checks shows the card number's error; else the server creates the card's 3-D Secure
 * payment for the checkout's addresses, and its bank page opens (NavigateToThreeDSecureWebView),
 * whose result completes the order ([completeCardPayment]); a refusal shows the server's message.
 * False, and nothing sent, for another method.
 */
internal fun CheckoutViewModel.payByCard(): Boolean {
    val state = checkoutState.value
    if (state.paymentTypeObject.type != CREDIT_CARD) return false
    val service = checkoutService ?: return true
    val form = state.masterPassCreditCardUIModel
    val card = form.mpCard?.openCard
    if (!form.formCompleted || card == null) {
        showError(form.cardNumberError)
        return true
    }
    viewModelScope.launch {
        try {
            val answer = service.create3DMobileExpress(
                CreateMobileExpress3dRequest(
                    creditCardPaymentInfo = CreditCardPaymentInfo(
                        creditCardNumber = card.cardNo,
                        cvvNumber = card.cvv,
                        expirationMonth = form.cardExpirationMonthInput,
                        expirationYear = form.cardExpirationYearInput,
                        nameOnCard = card.cardHolder,
                        numberOfInstallments = 1,
                        is3DSecure = true,
                    ),
                    shippingAddressId = state.shippingAddressId,
                    billingAddressId = state.invoiceAddressId,
                )
            ).body()
            if (answer?.status?.getCode() != 200 || answer.redirectUrl.isNullOrEmpty()) return@launch showError(answer?.status?.getMessage())
            checkoutState.update { it.copy(oid = answer.oid.orEmpty()) }
            uiEventChannel.trySend(NavigateToThreeDSecureWebView(stringResourceManager.getString(R.string.threeDSecure), answer.redirectUrl!!))
        } catch (e: Exception) {
            showError(e.message)
        }
    }
    return true
}

/**
 * The 3-D Secure page's result (its sheet's fragment result): a verified card completes the
 * order of the payment created for it; a refused one shows the checkout's error.
 */
internal fun CheckoutViewModel.completeCardPayment(verified: Boolean) {
    if (!verified) return showError(null)
    completeOrder { service, state ->
        service.complete3DMobileExpress(
            Complete3DMobileExpressRequest(orderNumber = state.oid, shippingAddressId = state.shippingAddressId, billingAddressId = state.invoiceAddressId)
        )
    }
}
