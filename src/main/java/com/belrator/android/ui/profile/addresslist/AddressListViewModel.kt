/*
 * Holds the state an address list screen observes and starts loading the addresses through
 * RequestHelper, handing it an AddressListLoader built from the repository together with this view
 * model.
 */
package com.belrator.android.ui.profile.addresslist

import addresses.AddressListLoader
import addresses.AddressListRepository
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.Address
import launcher.launch
import livedata.FilterLiveData
import scope.viewModelScope

open class AddressListViewModel(val addressListRepository: AddressListRepository) : BaseViewModel() {
    val addresses = MutableLiveData<List<Address>>()
    var loading = MutableLiveData<Boolean>()
    var addressEvents = FilterLiveData<List<Address>>()

    /**
     * levelId defaults to -1 and goes to AddressListLoader unchanged, so a caller may also pass
     * null; isLoading is forwarded as loadRequest's third argument.
     */
    fun loadAddresses(isLoading: Boolean = false, levelId: Int? = -1) {
        viewModelScope.launch {
            RequestHelper.loadRequest(AddressListLoader(addressListRepository, levelId), this@AddressListViewModel, isLoading)
        }
    }
}
