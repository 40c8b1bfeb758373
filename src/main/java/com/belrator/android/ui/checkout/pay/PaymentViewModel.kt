/*
 * Drives card payment at checkout. pay starts either a MasterPass or a credit card SDK payment,
 * and its callbacks receive this view model. After a MasterPass token arrives,
 * submitMasterPassToken stores it on currentCheckoutBearer, builds a MasterPassRequest from
 * processCart, addressId and the bearer's card fields, and launches SubmitMasterPassBlock.
 * onProcessOrderResult turns a DataHolder into a PaymentResult posted to paymentResult for
 * observers. PaymentSdk.is3DSecure is shared state written before each pay call.
 */
package com.belrator.android.ui.checkout.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belrator.android.model.checkout.CardInfo
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProcessOrderEntity
import com.belrator.android.network.model.checkout.CheckoutBearer
import com.belrator.android.network.request.ordercreation.CreditCardPaymentInfo
import com.belrator.android.network.request.ordercreation.MobilExpressRequest
import com.belrator.android.network.request.ordercreation.masterpass.MasterPassPaymentInfo
import com.belrator.android.network.request.ordercreation.masterpass.MasterPassRequest
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import payment.MasterPassFailureCallback
import payment.MasterPassPaymentBlock
import payment.MasterPassSuccessCallback
import payment.NonMasterPassFailureCallback
import payment.NonMasterPassSuccessCallback
import payment.PaymentRepository
import payment.PaymentResult
import payment.SubmitMasterPassBlock
import paymentsdk.CreditCardPayment
import paymentsdk.MasterPassPayment
import paymentsdk.PaymentSdk
import paymenttype.PaymentType

class PaymentViewModel(paymentRepository: PaymentRepository) : BaseViewModel() {
    val repository = paymentRepository
    val paymentResult = MutableLiveData<PaymentResult>()

    /**
     * A null bearer starts nothing. A new card also needs masterPassCreditCard to be non-null,
     * otherwise no payment begins and paymentResult gets no value.
     */
    fun pay(checkoutBearer: CheckoutBearer?) {
        // New cards are paid through MasterPass, the others through the credit card flow
        val isNewCard = checkoutBearer?.cardInfo?.isNewCard == true
        if (isNewCard) {
            checkoutBearer?.let {
                masterPassCreditCard?.let { masterpass ->
                    PaymentSdk.is3DSecure = it.cardInfo?.is3DSecure
                    // The amount is sent as an integer count of hundredths using rounding, not
                    // truncation: 1.15 times 100 can come out just under 115 in floating point,
                    // and roundToInt still gives 115.
                    PaymentSdk.pay(
                        MasterPassPayment(
                            it,
                            masterpass,
                            (it.amount * 100).roundToInt(),
                            PaymentType(),
                            MasterPassSuccessCallback(it, this, it),
                            MasterPassFailureCallback(this, it)
                        )
                    )
                }
            }
        } else {
            checkoutBearer?.let {
                // Each call overwrites the shared flag, including with null when cardInfo is
                // missing.
                PaymentSdk.is3DSecure = it.cardInfo?.is3DSecure
                // Same amount conversion as the MasterPass branch, with the non-MasterPass
                // callbacks. The bearer is passed to the success callback in two positions.
                PaymentSdk.pay(
                    CreditCardPayment(
                        it,
                        (it.amount * 100).roundToInt(),
                        PaymentType(),
                        NonMasterPassSuccessCallback(it, this, it),
                        NonMasterPassFailureCallback(this, it)
                    )
                )
            }
        }
    }

    /**
     * If currentCheckoutBearer is null, the token is dropped and the request carries null card
     * fields, yet SubmitMasterPassBlock still launches.
     */
    fun submitMasterPassToken(token: String?) {
        // Must come before buildMasterPassRequest, which reads this token back as oldCardToken.
        currentCheckoutBearer?.token = token
        val masterPassRequest = buildMasterPassRequest(currentCheckoutBearer)
        viewModelScope.launch(block = SubmitMasterPassBlock(masterPassRequest, this@PaymentViewModel, null))
    }

    /**
     * Any non-Success holder becomes a PaymentResult whose error is that holder cast to
     * ErrorWithMessage, or null for other subtypes. postValue allows calls off the main thread,
     * and rapid posts may reach observers only as the latest value.
     */
    fun onProcessOrderResult(response: DataHolder<GetProcessOrderEntity>) {
        when (response) {
            is DataHolder.Success -> {
                paymentResult.postValue(
                    PaymentResult(response.body)
                )
            }
            else -> {
                paymentResult.postValue(
                    PaymentResult(error = response as? DataHolder.ErrorWithMessage)
                )
            }
        }
    }

    /**
     * Reads processCart and addressId from the view model and all card fields from the bearer. A
     * null bearer or cardInfo yields nulls rather than an error, and the bearer's oid and token
     * are sent as the old card values.
     */
    fun buildMasterPassRequest(checkoutBearer: CheckoutBearer?): MasterPassRequest {
        val processCartId = processCart
        val shipAddressId = addressId
        val isSaveMyCard = checkoutBearer?.cardInfo?.saveMyCard
        val cardAlias = checkoutBearer?.cardInfo?.cardAlias
        val maskedCardNumber = checkoutBearer?.cardInfo?.cardNumber
        val is3dSecure = checkoutBearer?.cardInfo?.is3DSecure
        val cardName = checkoutBearer?.cardInfo?.cardName
        val numberOfInstallment =
            checkoutBearer?.cardInfo?.numberOfInstallment

        val oldCardOid = checkoutBearer?.oid
        val oldCardToken = checkoutBearer?.token

        return MasterPassRequest(
            processCartId,
            MasterPassPaymentInfo(
                shipAddressId,
                maskedCardNumber,
                is3dSecure,
                isSaveMyCard,
                cardAlias,
                cardName,
                numberOfInstallment,
                oldCardToken,
                oldCardOid
            )
        )
    }

    /**
     * Expiration month and year go through toString, so a null cardInfo or field sends the text
     * "null" instead of a null value.
     */
    fun buildMobilExpressRequest(
        cardInfo: CardInfo?,
        add3dSecure: Boolean?
    ): MobilExpressRequest {
        return MobilExpressRequest(
            creditCardPaymentInfo = CreditCardPaymentInfo(
                shipAddressId = addressId,
                cardNumber = cardInfo?.cardNumber,
                cvc = cardInfo?.cvv,
                expDateMonth = cardInfo?.expirationMonth.toString(),
                expDateYear = cardInfo?.expirationYear.toString(),
                name = cardInfo?.cardName,
                numberOfInstallment = cardInfo?.numberOfInstallment
            ),
            processCartId = processCart,
            amountInstallmentStr = cardInfo?.amountInstallmentStr,
            add3dSecure = add3dSecure
        )
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Runs in the given view model's scope, so MasterPassPaymentBlock is cancelled when that
         * view model is cleared.
         */
        @JvmStatic
        fun launchMasterPassPayment(
            paymentViewModel: PaymentViewModel,
            request: MasterPassRequest,
            bearer: CheckoutBearer
        ) {
            paymentViewModel.viewModelScope.launch(
                block = MasterPassPaymentBlock(
                    request,
                    paymentViewModel,
                    bearer,
                    null
                )
            )
        }
    }
}
