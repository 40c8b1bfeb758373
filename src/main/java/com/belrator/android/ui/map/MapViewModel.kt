/*
 * Loads stores near a coordinate and publishes them to observers. getStoreList starts a coroutine
 * in the view model scope, sends a JaldaToRequest through RequestHelper along with this view
 * model, and on success casts the body to NearByStoresEntity and posts its store list.
 */
package com.belrator.android.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.NearByStoresEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.store.Store
import com.belrator.android.network.request.JaldaToRequest
import kotlinx.coroutines.launch
import map.MapRepository
import map.JaldaToCall

class MapViewModel(private val mapRepository: MapRepository): BaseViewModel2() {
    val storeList=MutableLiveData<List<Store>>()

    fun getStoreList(latitude: Double,longitude: Double,showReviewedStock: Boolean?,showPhysicalStock: Boolean?){
        viewModelScope.launch {
            val request=JaldaToRequest(latitude,longitude,showReviewedStock,showPhysicalStock)
            // Only the Success branch is handled; any other result leaves storeList unchanged.
            when(val result=RequestHelper.loadRequest(JaldaToCall(mapRepository,request),this@MapViewModel)){
                is DataHolder.Success ->{
                    (result.body as NearByStoresEntity).storeList.apply {
                        // Setting value here is on the main thread because viewModelScope runs on
                        // the main dispatcher.
                        storeList.value=this
                    }
                }
            }
        }
    }
}
