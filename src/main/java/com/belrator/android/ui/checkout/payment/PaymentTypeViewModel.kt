/*
 * Fetches the picked and offered payment methods and shares the result.
 * pickAndOfferedPaymentMethods runs a PickAndOfferedPaymentMethodsUseCase through loadRequest in
 * viewModelScope and ignores every result except Success. On Success it stores the body in the
 * field of the same name. If the body holds a cart, it also sends a ShoppingCartUpdatedEvent
 * through EventBus, so listeners outside this view model get the new cart.
 */
package com.belrator.android.ui.checkout.payment

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import nh.BaseViewModel

import org.greenrobot.eventbus.EventBus

import tg.ShoppingCartUpdatedEvent

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.entity.PaymentMethodsEntity
import com.belrator.android.network.model.ordercreation.deliverymethod.PickAndOfferedPaymentMethodsEntity
import com.belrator.android.network.model.ordercreation.request.PickAndOfferedPaymentMethodsRequest

import zh.PaymentTypeRepositoryImp
import zh.PickAndOfferedPaymentMethodsUseCase

class PaymentTypeViewModel(private val paymentTypeRepository: PaymentTypeRepositoryImp, context: Context) : BaseViewModel() {


    val paymentMethods = MutableLiveData<PaymentMethodsEntity>()
    val basket = MutableLiveData<GetBasketEntity>()
    val pickAndOfferedPaymentMethods = MutableLiveData<PickAndOfferedPaymentMethodsEntity>()


    /**
     * The method has the same name as the field, and Kotlin tells them apart by whether they are
     * called.
     */
    fun pickAndOfferedPaymentMethods(model: PickAndOfferedPaymentMethodsRequest) {
        viewModelScope.launch {
            when (val dictionaryResponse = loadRequest(
                PickAndOfferedPaymentMethodsUseCase(
                    paymentTypeRepository, model
                )
            )) {
                is DataHolder.Success -> {
                    pickAndOfferedPaymentMethods.m(dictionaryResponse.body)
                    // No event is sent when the cart is null, so listeners keep the last cart they
                    // received.
                    dictionaryResponse.body.shoppingCart?.also { shoppingCart ->
                        EventBus.b().g(ShoppingCartUpdatedEvent(shoppingCart))

                    }
                }
            }
        }
    }

}
