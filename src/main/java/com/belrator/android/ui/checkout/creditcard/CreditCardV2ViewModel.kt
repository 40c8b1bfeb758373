/*
 * Holds the checkout credit-card screen state in two forms: ObservableField values for
 * visibilities and messages, and one CreditCardV2UiState kept in LiveData and changed only by
 * copying. pickPaymentInformation builds a PickPaymentInformationRequest from its arguments and
 * from shared values in CheckoutBaseViewModel's companion, then runs it through RequestHelper. On
 * success it spreads the response across the setters and fields below and writes the card type id
 * back to that companion. Each state update copies the current value, so fields set earlier
 * survive later updates.
 */
package com.belrator.android.ui.checkout.creditcard

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import checkoutbase.CheckoutBaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.payment.CreditCardPaymentOption
import creditcardv2.CreditCardV2Repository
import creditcardv2.CreditCardV2UiState
import creditcardv2.PickPaymentInformationRequest
import kotlinx.coroutines.launch

class CreditCardV2ViewModel(private val creditCardV2Repository: CreditCardV2Repository) : CheckoutBaseViewModel() {

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * The companion has no instance, so the view model is passed in explicitly. Only
         * agreementText is replaced, and a null current state stays null.
         */
        private fun updateAgreementFromSelection(
            viewModel: CreditCardV2ViewModel,
            selectedAgreement: String?
        ) {
            viewModel.uiState.m(
                viewModel.uiState.value?.copy(agreementText = selectedAgreement)
            )
        }
    }


    /**
     * These ObservableFields hold View visibility constants or texts. All visibilities start as
     * GONE except the card form, which starts VISIBLE.
     */
    val threeDSecureInfoMessage = ObservableField<String>()
    val threeDSecureVisibility = ObservableField(View.GONE)
    val errorMessage = ObservableField<String>()
    val cardListVisibility = ObservableField(View.GONE)
    val installmentVisibility = ObservableField(View.GONE)
    val cardFormVisibility = ObservableField(View.VISIBLE)
    val saveCardVisibility = ObservableField(View.GONE)
    val isLoading = ObservableField(false)
    val cardNumberMessage = ObservableField<String>()
    val cvvVisibility = ObservableField(View.GONE)
    /**
     * The state starts from a default CreditCardV2UiState so that the first copy has a base to
     * work from.
     */
    val uiState = MutableLiveData<CreditCardV2UiState?>(CreditCardV2UiState())

    init {
        cardFormVisibility.set(View.VISIBLE)
    }


    /**
     * A null cart is ignored, so the previously stored cart stays in the state.
     */
    fun setShoppingCart(shoppingCart: ShoppingCart?) {
        shoppingCart?.let {
            uiState.l(uiState.value?.copy(shoppingCart = it))
        }
    }

    fun setAgreementInfo(agreementInfo: String?) {
        agreementInfo?.let {
            uiState.l(uiState.value?.copy(agreementInfo = it))
        }
    }

    /**
     * Unlike the other setters, this one passes null through, which clears the option list.
     */
    fun setCreditCardPaymentOptions(cardPaymentOptions: List<CreditCardPaymentOption>?) {
        uiState.l(uiState.value?.copy(creditCardPaymentOptionList = cardPaymentOptions))
    }


    /**
     * Any value other than GONE, including INVISIBLE, becomes GONE, and GONE becomes VISIBLE.
     */
    fun toggleCardFormVisibility() {
        val currentVisibility = cardFormVisibility.get()

        if (currentVisibility != View.GONE) {
            cardFormVisibility.set(View.GONE)
        } else {
            cardFormVisibility.set(View.VISIBLE)
        }
    }

    fun updateThreeDSecureInfo(
        threeDSecureInfo: String?,
        is3Dsecure: Boolean?
    ) {
        // The flag is three-valued: true shows the section, false hides it, and null changes
        // nothing. With true and a null message, the previous message is kept.
        when (is3Dsecure) {
            true -> {
                threeDSecureVisibility.set(View.VISIBLE)
                if (threeDSecureInfo != null) {
                    threeDSecureInfoMessage.set(threeDSecureInfo)
                }
            }

            false -> {
                threeDSecureVisibility.set(View.GONE)
            }

            else -> Unit
        }
    }

    /**
     * Shows installments and save-card and hides the card list. It leaves the card form and 3D
     * Secure fields untouched.
     */
    fun resetInstallments() {
        installmentVisibility.set(View.VISIBLE)
        cardListVisibility.set(View.GONE)
        saveCardVisibility.set(View.VISIBLE)
    }

    fun setOrderSummaryInfo(orderSummaryInfo: String?) {
        orderSummaryInfo?.let {
            uiState.l(uiState.value?.copy(orderSummaryInfo = it))
        }
    }


    fun pickPaymentInformation(
        cardNumber: String?,
        memberCard: Boolean?,
        saveCard: Boolean?,
        cardList: List<String>?,
        threeDSecure: Boolean?,
        aggrement: String?,
        installment: Boolean? = null,
        webViewDeliveryCardId: String? = null
    ) {
        viewModelScope.launch {
            val initialValue = INITIAL_VALUE
            // The request reads cardTypeId, creditCardPaymentOptionId and deliveryMethodFlag from
            // CheckoutBaseViewModel's companion when the coroutine runs, so these must be set
            // beforehand. A null result ends the coroutine with no state change.
            val holder = RequestHelper.loadRequest(
                PickPaymentInformationRequest(
                    cardNumber = cardNumber,
                    cardList = cardList,
                    saveCard = saveCard,
                    memberCard = memberCard,
                    cardTypeId = CheckoutBaseViewModel.cardTypeId,
                    creditCardPaymentOptionId = CheckoutBaseViewModel.creditCardPaymentOptionId,
                    is3Dsecure = threeDSecure,
                    agreementText = aggrement,
                    deliveryMethodId= CheckoutBaseViewModel.deliveryMethodFlag,
                    isInstallment = installment,
                    webViewDeliveryCardId = webViewDeliveryCardId,
                    repository = creditCardV2Repository
                ),
                this@CreditCardV2ViewModel,
                true,
            ) ?: return@launch

            // Only Success is handled, so any other DataHolder outcome leaves this state
            // unchanged.
            when (holder) {
                is DataHolder.Success -> {
                    holder.body.let { creditCardResponse ->
                        setCreditCardPaymentOptions(cardPaymentOptions = creditCardResponse.creditCartPaymentOptions)

                        // The converted id is stored in the companion, where every
                        // CheckoutBaseViewModel reads the same value.
                        creditCardResponse.creditCardTypeId?.let { cardTypeId ->
                            CheckoutBaseViewModel.creditCardTypeId = cardTypeId.toInt()
                        }

                        // is3Dsecure is stored in the state before updateThreeDSecureInfo applies
                        // the same flag to the visibility fields.
                        uiState.l(uiState.value?.copy(is3Dsecure = creditCardResponse.is3DSecure))
                        setShoppingCart(shoppingCart = creditCardResponse.shoppingCart)

                        updateThreeDSecureInfo(
                            threeDSecureInfo = creditCardResponse.threeDSecureInfoMessage,
                            is3Dsecure = creditCardResponse.is3DSecure
                        )
                        setAgreementInfo(creditCardResponse.agreementInfo)
                        setOrderSummaryInfo(creditCardResponse.orderSummaryInfo)
                        // agreementText comes from the caller's argument, not the response, and it
                        // is written last on top of the state built above.
                        updateAgreementFromSelection(this@CreditCardV2ViewModel, aggrement)
                    }
                }
            }
        }
    }


}
