package app.checkout6

import androidx.lifecycle.viewModelScope
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout.model.MasterPassCreditCardUiModel
import app.spinner.SpinnerItem
import app.payment.CardUIModel
import checkout.creditcard2.Complete3DMobileExpressRequest
import checkout.creditcard2.CompleteMasterPassRequest
import checkout.creditcard2.MasterPassPaymentInfo
import checkout.creditcard2.CreateMobileExpress3dRequest
import checkout.creditcard2.CreditCardPaymentInfo
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import java.util.Calendar
import checkout.creditcard2.PickPaymentInformationRequest
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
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
        installmentOptionsTitle = strings.getString(R.string.installmentOptions),
        anotherCardText = strings.getString(R.string.payWithAnotherCard),
        isNewCardFormVisible = true,
        saveCardText = strings.getString(R.string.mPassWantSaveCard),
        cardTitle = strings.getString(R.string.cardTitle),
        cardTitleError = strings.getString(R.string.cardTitleError),
    )
    val at = rest.indexOfFirst { it.checkoutComponentType == CheckoutComponentType.CHECKOUT_PAYMENT_TYPE } + 1
    state.copy(
        checkoutList = rest.take(at) + CheckoutUiModel(CheckoutComponentType.CHECKOUT_MASTERPASS_CREDIT_CARD, masterPassCreditCardUIModel = card) + rest.drop(at),
        masterPassCreditCardUIModel = card,
    )
}

/**
 * With a card's method chosen, the customer's saved MasterPass cards (ServiceContainer.getSavedCards):
 * the card row lists them in place of the new card form. No saved card, or no MasterPass account,
 * leaves the new card form.
 */
internal fun CheckoutViewModel.loadSavedCards(method: PaymentMethodUiModel) {
    val cards = cardRepository ?: return
    if (method.type != CREDIT_CARD) return
    viewModelScope.launch {
        val saved = try {
            cards.getSavedCards()
        } catch (e: Exception) {
            emptyList()
        }
        if (saved.isEmpty()) return@launch
        checkoutState.update { state ->
            val card = state.masterPassCreditCardUIModel.copy(savedCards = saved, isNewCardFormVisible = false)
            state.copy(
                checkoutList = state.checkoutList.map {
                    if (it.checkoutComponentType != CheckoutComponentType.CHECKOUT_MASTERPASS_CREDIT_CARD) it else it.copy(masterPassCreditCardUIModel = card)
                },
                masterPassCreditCardUIModel = card,
            )
        }
    }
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
 * Pays with the card of the card form when a card's method is chosen (with the row's saved card
 * list showing, with the saved card chosen there: [paySavedCard]): a form that did not pass
 * its checks shows the card number's error; else (with its save box ticked, the card added to the
 * customer's MasterPass account first, [cardToSave]) the server creates the card's 3-D Secure
 * payment for the checkout's addresses, and its bank page opens (NavigateToThreeDSecureWebView),
 * whose result completes the order ([completeCardPayment]); a refusal shows the server's message.
 * False, and nothing sent, for another method.
 */
internal fun CheckoutViewModel.payByCard(): Boolean {
    val state = checkoutState.value
    if (state.paymentTypeObject.type != CREDIT_CARD) return false
    val service = checkoutService ?: return true
    val form = state.masterPassCreditCardUIModel
    val saved = savedCard
    if (!form.isNewCardFormVisible && saved != null) {
        paySavedCard(saved)
        return true
    }
    val card = form.mpCard?.openCard
    if (!form.formCompleted || card == null) {
        showError(form.cardNumberError)
        return true
    }
    viewModelScope.launch {
        try {
            // The save box ticked: MasterPass keeps the card under its name until the order confirmation completes its registration.
            cardToSave = if (form.isSaveCardChecked) form.cardTitleInput to cardRepository!!.registerCard(form.mpCard!!, form.cardTitleInput) else null
            val answer = service.create3DMobileExpress(
                CreateMobileExpress3dRequest(
                    creditCardPaymentInfo = CreditCardPaymentInfo(
                        creditCardNumber = card.cardNo,
                        cvvNumber = card.cvv,
                        expirationMonth = form.cardExpirationMonthInput,
                        expirationYear = form.cardExpirationYearInput,
                        nameOnCard = card.cardHolder,
                        numberOfInstallments = form.selectedInstallment.numberOfInstallments.coerceAtLeast(1),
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
 * The installment options of the card whose number the form took ([number], its BIN leading): the
 * server's options for its bank on the basket's total go into the card row, which lists them to
 * choose one (its selectedInstallment), and the card is paid in that many installments; a failed
 * call shows its error.
 */
internal fun CheckoutViewModel.loadInstallments(number: String) {
    val service = checkoutService ?: return
    viewModelScope.launch {
        val options = try {
            service.pickPaymentInformation(PickPaymentInformationRequest(binNumber = number.take(6), eventType = "OnBinNumberEntered")).body()
                ?.creditCardPaymentOptions.orEmpty()
        } catch (e: Exception) {
            return@launch showError(e.message)
        }
        val installments = options.map {
            CreditCardPaymentOptionUiModel(
                it.amount ?: 0.0, it.amountInstallmentStr.orEmpty(), it.amountStr.orEmpty(),
                it.numberOfInstallments ?: 1, it.name.orEmpty(), it.installmentDescription.orEmpty(),
            )
        }
        checkoutState.update {
            it.copy(masterPassCreditCardUIModel = it.masterPassCreditCardUIModel.copy(installments = installments))
        }
    }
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

/**
 * Pays with the saved card chosen in the card row: MasterPass charges it, and the shop's MasterPass
 * completion with the payment's token places the order; a refusal shows its message.
 */
private fun CheckoutViewModel.paySavedCard(card: CardUIModel) = viewModelScope.launch {
    val paid = try {
        cardRepository!!.payWithSavedCard(card)
    } catch (e: Exception) {
        return@launch showError(e.message)
    }
    completeOrder { service, state ->
        service.completeMasterPass(
            CompleteMasterPassRequest(
                false,
                MasterPassPaymentInfo(isNewCard = false, nickName = card.cardAlias, numberOfInstallments = 1, token = paid),
                state.shippingAddressId,
                state.invoiceAddressId,
            )
        )
    }
}
