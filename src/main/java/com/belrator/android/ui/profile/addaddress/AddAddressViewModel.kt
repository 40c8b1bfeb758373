/*
 * Sends a new customer address to the backend through AddAddressRepository and reports the outcome
 * through LiveData. insertAddress and insertFastDeliveryAddress differ only in the call object
 * they build and in how they set the request's delivery method. Both run their call through
 * RequestHelper.loadRequest inside a coroutine and handle a success the same way. A status with
 * code 2002 puts its message in addressErrorMessage, while any other success, including one with
 * no status, posts the returned address list in addressesResult. A non-success result posts
 * nothing.
 */
package com.belrator.android.ui.profile.addaddress

import androidx.lifecycle.MutableLiveData

import b7.viewModelScope

import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel

import ei.ComboBoxItem

import lm.CoroutineLauncher

import nh.DeliverySettings

import sj.AddAddressRepository
import sj.InsertAddressCall
import sj.InsertFastDeliveryAddressCall

class AddAddressViewModel(private val addAddressRepository: AddAddressRepository) : BaseAddressViewModel(addAddressRepository) {
    val cities = MutableLiveData<List<ComboBoxItem>>()
    val districts = MutableLiveData<List<ComboBoxItem>>()

    val addressesResult = MutableLiveData<Pair<Boolean, List<Address>>>()
    val isAddressSaved = MutableLiveData<Boolean>()

    val addressErrorMessage = MutableLiveData<String>()

    fun insertAddress(request: AddressRequest) {
        CoroutineLauncher.launch(viewModelScope) {
            // The caller's request is changed in place: a sessionState of 2 or more gives it
            // DeliverySettings.deliveryMethod, while 1 or less gives AddressRequest.NONE.
            request.deliveryMethod = if (LcwApplication.sessionState > 1) DeliverySettings.deliveryMethod else AddressRequest.NONE
            val result = RequestHelper.loadRequest(
                InsertAddressCall(addAddressRepository, request),
                this@AddAddressViewModel,
                true,
                false
            )
            if (result is DataHolder.Success) {
                val status = result.body.status
                if (status != null) {
                    // Status code 2002 carries a message for the user instead of the saved addresses
                    if (status.code == 2002) {
                        addressErrorMessage.value = status.message
                    } else {
                        // The Boolean in addressesResult is true on every path that sets it; the
                        // list is the response's customerAddresses.
                        addressesResult.value = Pair(true, result.body.customerAddresses)
                    }
                } else {
                    addressesResult.value = Pair(true, result.body.customerAddresses)
                }
            }
        }
    }

    fun insertFastDeliveryAddress(request: AddressRequest) {
        CoroutineLauncher.launch(viewModelScope) {
            // Any delivery method the caller already set is overwritten here, whatever the session
            // state.
            request.deliveryMethod = AddressRequest.FAST_DELIVERY
            val result = RequestHelper.loadRequest(
                InsertFastDeliveryAddressCall(addAddressRepository, request),
                this@AddAddressViewModel,
                true,
                false
            )
            if (result is DataHolder.Success) {
                val status = result.body.status
                if (status != null) {
                    // Status code 2002 carries a message for the user instead of the saved addresses
                    if (status.code == 2002) {
                        addressErrorMessage.value = status.message
                    } else {
                        addressesResult.value = Pair(true, result.body.customerAddresses)
                    }
                } else {
                    addressesResult.value = Pair(true, result.body.customerAddresses)
                }
            }
        }
    }
}
