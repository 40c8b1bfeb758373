/*
 * Adds two address-editing requests to the neighborhood loading of BaseAddressViewModel, which
 * gets the same repository. editFastDeliveryAddress sets the current delivery method on the
 * request, sends it, and on success hands the single returned customer address, wrapped in a list
 * as Pair(true, list), to addressesResult.m. getCounties loads the counties for an id and builds
 * combo-box items the same way the base class builds neighborhoods. Neither method sets anything
 * when the result is not DataHolder.Success, and both pass true and false to RequestHelper, as the
 * base class does.
 */
package com.belrator.android.ui.profile.editaddress

import addressediting.CountiesRequestLoader
import addressediting.EditAddressRepository
import addressediting.FastDeliveryRequestLoader
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import combobox.ComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel
import launcher.launch
import scope.viewModelScope

class EditAddressViewModel(val editAddressRepository: EditAddressRepository) : BaseAddressViewModel(editAddressRepository) {
    var addressesResult = MutableLiveData<Pair<Boolean, List<Address>>>()
    val selectedAddress = MutableLiveData<Address>()

    val streets = MutableLiveData<List<ComboBoxItem>>()
    val counties = MutableLiveData<List<ComboBoxItem>>()

    fun editFastDeliveryAddress(address: AddressRequest) {
        viewModelScope.launch {
            // Falls back to NONE when no delivery method has been chosen
            address.deliveryMethod = BaseViewModel.deliveryMethod ?: AddressRequest.NONE
            // The AddressRequest is changed in place, so the caller's object keeps this delivery
            // method after the call.
            val holder = RequestHelper.loadRequest(FastDeliveryRequestLoader(editAddressRepository, address), this@EditAddressViewModel, true, false)
            if (holder is DataHolder.Success) {
                val addressList = ArrayList<Address>()
                // If the body has no customerAddresses, nothing is set even though the request
                // succeeded.
                holder.body.customerAddresses?.let {
                    addressList.add(it)
                    addressesResult.m(Pair(true, addressList))
                }
            }
        }
    }

    fun getCounties(inId: Int?) {
        viewModelScope.launch {
            val holder = RequestHelper.loadRequest(CountiesRequestLoader(editAddressRepository, CountiesRequest(inId)), this@EditAddressViewModel, true, false)
            if (holder is DataHolder.Success) {
                val comboBoxList = ArrayList<ComboBoxItem>()
                holder.body.counties?.forEach { county ->
                    val id = county.id
                    val name = county.name
                    val countyId = county.countyId
                    // Counties missing id, name or countyId are dropped; a null counties list
                    // still hands an empty list to counties.m, in place of any earlier list.
                    if (id != null && name != null && countyId != null) {
                        comboBoxList.add(ComboBoxItem(id.toInt(), name, countyId.toInt()))
                    }
                }
                counties.m(comboBoxList)
            }
        }
    }
}
