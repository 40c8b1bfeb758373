/*
 * Loads delivery addresses from the repository inside viewModelScope and publishes the result in
 * addresses for observers.
 */
package com.belrator.android.ui.checkout.deliveryaddress.deliveryclickcollect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import clickcollect.DeliveryClickCollectRepository
import com.belrator.android.network.model.address.Address
import kotlinx.coroutines.launch

class DeliveryClickCollectViewModel(private val repository: DeliveryClickCollectRepository): BaseViewModel() {

	val addresses: MutableLiveData<List<Address?>?> = MutableLiveData()

	/**
	 * The defaults, cityId -1 and shouldCache false, are passed to the repository unchanged.
	 */
	fun fetchDeliveryAddresses(shouldCache: Boolean = false, cityId: Int? = -1) {
		viewModelScope.launch {
			addresses.value = repository.getDeliveryAddresses(cityId, shouldCache)
		}
	}

}
