/*
 * Exposes delivery methods, the reservation message and a loading flag as LiveData, and stores a
 * chosen delivery type in deliveryMethodId from viewModelScope.
 */
package com.belrator.android.ui.checkout.deliverytype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belrator.android.network.model.basket.ReservationMessage
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData
import delivery.DeliveryTypeRepository
import kotlinx.coroutines.launch

class DeliveryTypeViewModel(deliveryTypeRespository: DeliveryTypeRepository) : BaseViewModel() {
    val repository = deliveryTypeRespository
    var deliveryMethods = MutableLiveData<List<DeliveryMethodData>>()

    var reservationMessage = MutableLiveData<ReservationMessage>()
    var loading = MutableLiveData<Boolean>()

    /**
     * Takes a non-null Short, so unlike the V2 model no conversion or null case arises.
     */
    fun selectedDeliveryMethodId(deliveryType: Short) {
        viewModelScope.launch {
            deliveryMethodId = deliveryType
        }
    }
}
