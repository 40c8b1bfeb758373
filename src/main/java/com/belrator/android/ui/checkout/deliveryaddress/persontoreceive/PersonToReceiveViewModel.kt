/*
 * Sends a click-and-collect address to the repository through RequestHelper.loadRequest, which
 * receives this view model so it can show loading while the request runs. A successful response
 * fills errorMessage when its status code is 2002. Any other successful response fills
 * customerAddress with the first returned address. Results that are not a success change neither
 * field.
 */
package com.belrator.android.ui.checkout.deliveryaddress.persontoreceive

import addaddress.AddAddressRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.CustomerAddresse
import com.belrator.android.network.request.AddressWareHouseRequest
import kotlinx.coroutines.launch
import persontoreceive.PersonToReceiveRepository
import viewmodel.LoadingViewModel

class PersonToReceiveViewModel(addAddressRepository: AddAddressRepository,
                               private val personToReceiveRepository: PersonToReceiveRepository) :
    LoadingViewModel() {

    val customerAddress: MutableLiveData<CustomerAddresse> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * The request runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun insertAddressClickCollect(insertAddressClickCollectRequest: AddressWareHouseRequest){
        viewModelScope.launch {
            val customerAddressResponse = RequestHelper.loadRequest(
                { personToReceiveRepository.insertAddressClickCollect(insertAddressClickCollectRequest) },
                this@PersonToReceiveViewModel, showLoading = true
            )
            when (customerAddressResponse) {
                is DataHolder.Success -> {
                    val status = customerAddressResponse.body.status
                    // Status code 2002 delivers a message instead of an address
                    when(status?.code) {
                        2002 -> {
                            errorMessage.value = status?.message
                        }
                        else -> {
                            // Only index 0 is read, so the response must hold at least one address
                            // whenever the code is not 2002. A null status also takes this branch.
                            customerAddress.value = customerAddressResponse.body.customerAddresses[0]
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
