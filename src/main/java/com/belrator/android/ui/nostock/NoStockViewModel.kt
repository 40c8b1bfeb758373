/*
 * Checks stock information for a request and publishes the returned entity through
 * stockInfoControl, alongside an observable products list. The call runs in the view model scope
 * through RequestHelper with this view model and a true flag, and only a Success result changes
 * any state.
 */
package com.belrator.android.ui.nostock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.StockInfoControlEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.request.StockInfoControlRequest
import kotlinx.coroutines.launch
import livedata.FilterLiveData
import nostock.NoStockRepository
import nostock.StockInfoControlCall
import productdetail.ProductDetailRepository

class NoStockViewModel(
    private val noStockRepository: NoStockRepository,
    private val productDetailRepository: ProductDetailRepository
): BaseViewModel2(){

    val stockInfoControl=FilterLiveData<StockInfoControlEntity>()
    val products=MutableLiveData<List<Product>>()

    fun stockInfoControl(request: StockInfoControlRequest){
        viewModelScope.launch {
            when(val result=RequestHelper.loadRequest(StockInfoControlCall(noStockRepository,request),this@NoStockViewModel,true)){
                // A null result from loadRequest is ignored, just like every result that is not
                // Success.
                null->{}
                is DataHolder.Success->{

                    // The cast is nullable, so a Success with a null body posts null to observers,
                    // while a body of another type throws ClassCastException.
                    stockInfoControl.value=result.body as StockInfoControlEntity?
                }
                else->{
                    // Do nothing
                }
            }
        }
    }
}
