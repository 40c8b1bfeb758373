/*
 * Holds the observable state of a quick-look product panel and adds an item to the cart through
 * SizeBottomSheetRepository. addToCart runs the repository call in a coroutine. On success it
 * publishes the new cart item count on the default EventBus and then exposes the response through
 * addToCartResult. setSelectedSize updates the size label and the sheet visibility that bound
 * views read.
 */
package com.belrator.android.ui.productlist.v2

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import b7.viewModelScope

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Size

import base.BaseViewModel2

import lm.CoroutineLauncher

import mi.SizeBottomSheetRepository

import org.greenrobot.eventbus.EventBus

import tg.CartCountEvent

class QuickLookViewModel(private val sizeBottomSheetRepository: SizeBottomSheetRepository) : BaseViewModel2() {
    val selectedProduct = ObservableField<Product>()
    val defaultQuantity = ObservableField(4)
    val maxQuantity = ObservableField(8)
    val minQuantity = ObservableField(8)
    val stepQuantity = ObservableField(8)
    val quantityLimit = ObservableField(8)
    val sizeErrorMessage = ObservableField<String>()
    val selectedSizeText = ObservableField<String>()
    val sizeStatusMessage = ObservableField<String>()
    val isSizeSheetVisible = ObservableField<Boolean>()

    var sizes = MutableLiveData<List<Size>>()
    var addToCartResult = MutableLiveData<GetAddToCartEntity>()

    fun addToCart(
        productId: Int?,
        colorId: Int?,
        sizeId: Int?,
        quantity: Int
    ) {
        // Only a DataHolder.Success result is acted on; any other result leaves both
        // addToCartResult and the cart count event untouched.
        CoroutineLauncher.launch(viewModelScope) {
            when (val result =
                sizeBottomSheetRepository.addToCart(
                    productId,
                    colorId,
                    sizeId,
                    quantity,
                    this@QuickLookViewModel
                )) {
                is DataHolder.Success -> {
                    // The count event is posted before addToCartResult is set, using the
                    // shoppingCartItemCount from the same response body.
                    EventBus.getDefault().post(CartCountEvent(result.body.shoppingCartItemCount))
                    addToCartResult.value = result.body
                }
            }
        }
    }

    fun setSelectedSize(
        sizeText: String?,
        sizeSheetVisible: Boolean = false,
    ) {
        if(sizeText !== selectedSizeText.get()){
            selectedSizeText.set(sizeText)
        }
        // Visibility is written on every call, so calling without sizeSheetVisible sets it to
        // false even when the size text is unchanged.
        isSizeSheetVisible.set(sizeSheetVisible)
    }
}
