/*
 * Runs the payment-type request for the order contract screen and spreads a successful response
 * over observable fields. pickPaymentInformation builds a PaymentTypeUseCase from the card and
 * coupon inputs plus the inherited isThreeDSecure and currentNameState. It runs the use case
 * through loadRequest in viewModelScope. On Success it writes each part of the body that is
 * present to its field, and every other result is ignored. The credit card type id goes into a
 * field reached through the BaseViewModel class, so the value outlives this instance.
 */
package com.belrator.android.ui.checkout.payment

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import nh.BaseViewModel

import zl.FilterLiveData

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.DebitEntity
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.entity.GetOrderContractEntity
import com.belrator.android.network.entity.GetProcessOrderEntity
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.ordercreation.deliverymethod.PickAndOfferedPaymentMethodsEntity
import com.belrator.android.network.model.ordercreation.ordercontract.OrderContractUIState
import com.belrator.android.network.model.payment.CreditCardPaymentOption

import zh.OrderContractRepository
import zh.PaymentTypeRepositoryImp
import zh.PaymentTypeUseCase

class OrderContractViewModel(
    private val paymentTypeRepository: PaymentTypeRepositoryImp, orderContractRepository: OrderContractRepository, context: Context
) : BaseViewModel() {

    val basket = MutableLiveData<GetBasketEntity>()
    val debit = MutableLiveData<DebitEntity>()
    val orderContract = MutableLiveData<GetOrderContractEntity>()
    val creditCardPaymentOptions = MutableLiveData<List<CreditCardPaymentOption>>()
    val isDebit = MutableLiveData<Boolean>()
    val isLoadingFlag = MutableLiveData<Boolean>()
    val is3DSecure = MutableLiveData<Boolean>()
    val masterPassText = MutableLiveData<String>()
    val processOrder = MutableLiveData<GetProcessOrderEntity>()
    val processOrderError = FilterLiveData<DataHolder.ErrorWithMessage<GetProcessOrderEntity>>()
    val shoppingCart = MutableLiveData<ShoppingCart>()
    /**
     * threeDSecureMode holds a View visibility constant. It starts as GONE and is switched by the
     * success branch so that bound views show or hide threeDSecureMessage.
     */
    val threeDSecureMessage = ObservableField<String>()
    val threeDSecureMode = ObservableField<Int>(View.GONE)
    val pickAndOfferedPaymentMethods = MutableLiveData<PickAndOfferedPaymentMethodsEntity>()
    val orderContractUiState = MutableLiveData<OrderContractUIState?>()

    /**
     * action also decides whether card options are published, and installmentNumber defaults to
     * null.
     */
    fun pickPaymentInformation(
        bindNumber: String, isMasterPass: Boolean, isNewCard: Boolean, couponList: List<String>,
        bankNumber: Short?, isSavedCard: Boolean?, action: String?, installmentNumber: Int? = null
    ) {
        viewModelScope.launch {

            when (val dictionaryResponse = loadRequest(
                PaymentTypeUseCase(
                    bindNumber, couponList, isMasterPass, isNewCard,
                    isThreeDSecure, bankNumber, isSavedCard, action,
                    currentNameState, installmentNumber,paymentTypeRepository
                )
            )) {
                is DataHolder.Success -> {
                    val arrList = dictionaryResponse.body.creditCartPaymentOptions


                    // The options are copied into a new list. A null list from the response gives
                    // an empty list, so a matching action still emits a value, for example an
                    // empty list that clears the options.
                    val newList: ArrayList<CreditCardPaymentOption> = arrayListOf()
                    if (arrList != null) {
                        for (obj in arrList)
                            newList.addAll(listOf(obj))


                    }

                    // isDebit is written on every success, whatever the action is.
                    isDebit.m(dictionaryResponse.body.isDebit)

                    dictionaryResponse.body.is3DSecure?.also {
                        is3DSecure.m(it)
                    }

                    // Card options are emitted only when action is exactly "OnBinNumberEntered".
                    // Other actions leave the previous list in place.
                    if (action == "OnBinNumberEntered")
                        creditCardPaymentOptions.m(newList)

                    dictionaryResponse.body.shoppingCart?.also {
                        shoppingCart.m(it)
                    }
                    dictionaryResponse.body.masterPassClarificationText?.also {
                        masterPassText.m(it)
                    }

                    dictionaryResponse.body.creditCardTypeId?.also {
                        // The id is converted to an Int and stored through the BaseViewModel
                        // class, not this instance, so other code that reads it sees the latest
                        // value.
                        BaseViewModel.creditCardTypeId = Integer.valueOf(it.toInt())

                    }


                    // The UI state is emitted only when both agreementInfo and orderSummaryInfo
                    // are present. If either is null, orderContractUiState keeps its previous
                    // value.
                    dictionaryResponse.body.agreementInfo?.also { agreementInfo ->
                        dictionaryResponse.body.orderSummaryInfo?.also { orderSummaryInfo ->
                            orderContractUiState.m(
                                OrderContractUIState(
                                    agreementInfo = agreementInfo,
                                    orderSummaryInfo = orderSummaryInfo
                                )
                            )
                        }

                    }

                    // A null is3DSecure leaves both the mode and the message untouched. When it is
                    // true, the message text changes only if one is sent, so an earlier message
                    // can stay on screen.
                    dictionaryResponse.body.is3DSecure?.also { is3DSecure ->
                        if (is3DSecure) {
                            threeDSecureMode.set(View.VISIBLE)
                            dictionaryResponse.body.threeDSecureInfoMessage?.also { threeDSecureMessage.set(it) }
                        } else {
                            threeDSecureMode.set(View.GONE)
                        }
                    }

                }
            }

        }
    }
}
