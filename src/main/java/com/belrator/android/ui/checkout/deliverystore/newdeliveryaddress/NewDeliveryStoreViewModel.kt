/*
 * Exposes mutable LiveData holders for the store-delivery address form: region and district name
 * lists, city, county and store lists, and the result of inserting a customer address. Each holder
 * starts with no value. The class declares no methods, so every value arrives through a direct
 * write to these fields, and observers see each write.
 */
package com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.belrator.android.network.entity.InsertCustomerAddressEntity
import com.belrator.android.network.model.address.City
import com.belrator.android.network.model.address.County
import com.belrator.android.network.model.store.Store
import deliverystore.NewDeliveryStoreRepository

class NewDeliveryStoreViewModel(private val repository: NewDeliveryStoreRepository): BaseViewModel() {

	companion object {
		const val DEFAULT_INDEX = 0
	}

    val regionNames: MutableLiveData<List<String>> = MutableLiveData()

    val districtNames: MutableLiveData<List<String>> = MutableLiveData()

	val cities: MutableLiveData<List<City?>?> = MutableLiveData()

	val counties: MutableLiveData<List<County?>?> = MutableLiveData()

	val insertAddressResult: MutableLiveData<InsertCustomerAddressEntity?> = MutableLiveData()

	val stores: MutableLiveData<List<Store?>?> = MutableLiveData()

}
