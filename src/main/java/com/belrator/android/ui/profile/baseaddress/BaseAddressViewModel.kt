/*
 * Loads neighborhood options for an address form and turns them into combo-box items.
 * getNeighborhoods runs the request in the view model scope, keeps only the streets whose id, name
 * and streetId are all non-null, and passes the resulting list to neighborhoods.m; a result other
 * than DataHolder.Success leaves neighborhoods untouched.
 */
package com.belrator.android.ui.profile.baseaddress

import addressbase.BaseAddressRepository
import addressbase.NeighborhoodRequestLoader
import androidx.lifecycle.MutableLiveData
import combobox.ComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.NeighborhoodRequest
import common.BaseRequestViewModel
import launcher.launch
import scope.viewModelScope

open class BaseAddressViewModel(val baseAddressRepository: BaseAddressRepository) : BaseRequestViewModel() {

    companion object {
        /**
         * Lives in the companion, so one selection is shared by every instance of this class and
         * its subclasses, EditAddressViewModel included.
         */
        var selectedNeighborhood = MutableLiveData<ComboBoxItem>()
    }

    val neighborhoods = MutableLiveData<List<ComboBoxItem>>()

    /**
     * All four parameters go into NeighborhoodRequest unchanged, so the null defaults are sent as
     * null.
     */
    fun getNeighborhoods(streetId: Int? = null, cityId: Int? = null, mapCategoryId: Int? = null, update: Boolean? = null) {
        viewModelScope.launch {
            val holder = RequestHelper.loadRequest(NeighborhoodRequestLoader(baseAddressRepository, NeighborhoodRequest(streetId, cityId, mapCategoryId, update)), this@BaseAddressViewModel, true, false)
            if (holder is DataHolder.Success) {
                val comboBoxList = ArrayList<ComboBoxItem>()
                holder.body.streets?.forEach { street ->
                    val id = street.id
                    val name = street.name
                    val streetId = street.streetId
                    // An entry missing any of the three values is skipped, so the list can be
                    // shorter than streets; a null streets gives an empty list.
                    if (id != null && name != null && streetId != null) {
                        comboBoxList.add(ComboBoxItem(id.toInt(), name, streetId.toInt()))
                    }
                }
                neighborhoods.m(comboBoxList)
            }
        }
    }
}
