/*
 * Looks up a product by barcode. barcodeSearch records the number, runs the repository request
 * through RequestHelper.loadRequest in viewModelScope and hands the outcome to productDetailLive.
 */
package com.belrator.android.ui.search.barcodesearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import barcode.BarcodeSearchRepository
import base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetProductDetailEntity
import com.belrator.android.network.helper.RequestHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class BarcodeSearchViewModel @Inject constructor(val barcodeSearchRepository: BarcodeSearchRepository) : BaseViewModel() {

    val productDetailLive = MutableLiveData<GetProductDetailEntity>()
    /**
     * Keeps the last number asked for. It is set before the request starts and stays set even if
     * the request fails.
     */
    var barcodeNumber: String? = null

    fun barcodeSearch(barcodeNumber: String) {
        this.barcodeNumber = barcodeNumber

        viewModelScope.launch {
            val dataHolder = RequestHelper.loadRequest(
                barcodeSearchRepository.getProductByBarcode(
                    barcodeNumber
                ), this@BarcodeSearchViewModel, isVisibleBottomError = false
            )

            // An Error becomes GetProductDetailEntity(null, null), so observers still get a value;
            // a result that is neither Success nor Error passes nothing on.
            when (dataHolder) {
                is DataHolder.Success -> productDetailLive.m(dataHolder.body as GetProductDetailEntity)
                is DataHolder.Error -> productDetailLive.m(GetProductDetailEntity(null, null))
            }
        }
    }
}
