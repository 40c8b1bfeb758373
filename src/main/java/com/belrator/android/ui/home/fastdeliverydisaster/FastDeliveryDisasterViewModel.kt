/*
 * Holds the observable state for a delivery screen: two LiveData lists of combo box entries and a
 * search query that starts as an empty string. It passes both repositories to BaseViewModel and
 * keeps addAddressRepository as a public property.
 */
package com.belrator.android.ui.home.fastdeliverydisaster

import androidx.lifecycle.MutableLiveData
import combobox.ComboBoxItem
import base.BaseViewModel
import addaddress.AddAddressRepository
import comeandgetitnow.ComeAndGetItNowRepository

class FastDeliveryDisasterViewModel(
    comeAndGetItNowRepository: ComeAndGetItNowRepository,
    val addAddressRepository: AddAddressRepository
) : BaseViewModel(comeAndGetItNowRepository, addAddressRepository) {

    val firstAddressList: MutableLiveData<List<ComboBoxItem>> = MutableLiveData()
    val secondAddressList: MutableLiveData<List<ComboBoxItem>> = MutableLiveData()
    var searchQuery: MutableLiveData<String> = MutableLiveData("")

}
