/*
 * Keeps state for a search result list: the products shown, a FilterLiveData for a selected
 * product model and LiveData for favorites. The product list and size sheet repositories are
 * exposed as public properties; no calls are made here.
 */
package com.belrator.android.ui.search.camerasearch

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.ProductModel
import javax.inject.Inject
import livedata.FilterLiveData
import productlist.ProductListRepository
import sizebottomsheet.SizeBottomSheetRepository

class SearchResultViewModel @Inject constructor(
    val productListRepository: ProductListRepository,
    val sizeBottomSheetRepository: SizeBottomSheetRepository
) : BaseViewModel() {

    var products: ArrayList<Product>? = null

    val productModelLive = FilterLiveData<ProductModel?>()
    val favoritesLive = MutableLiveData<myFavorites>()
}
