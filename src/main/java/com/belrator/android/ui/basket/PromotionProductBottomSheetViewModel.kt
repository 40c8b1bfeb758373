/*
 * Backs a promotion product bottom sheet: bindable fields hold the title, button text, message and
 * progress state, and addToCart asks SizeBottomSheetRepository to add a product, then reports the
 * result. updateMessage sets the message text and its visibility together.
 */
package com.belrator.android.ui.basket

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity

import base.BaseViewModel2

import kotlinx.coroutines.launch

import mi.SizeBottomSheetRepository

import org.greenrobot.eventbus.EventBus

import tg.CartCountEvent

class PromotionProductBottomSheetViewModel(
    val sizeBottomSheetRepository: SizeBottomSheetRepository
) : BaseViewModel2() {

    var addToCartResult = u_2<GetAddToCartEntity>()
    val message = ObservableField<String>()
    val messageVisible = ObservableField<Boolean>()
    val progressVisibility = ObservableField(View.GONE)
    val title = ObservableField<String>()
    val buttonText = ObservableField<String>()

    /**
     * Visibility defaults to false, so a caller that passes only a message stores the text but
     * keeps it hidden.
     */
    fun updateMessage(
        message: String?,
        shouldShowMessage: Boolean = false
    ) {
        this.message.set(message)
        messageVisible.set(shouldShowMessage)
    }

    fun addToCart(
        productId: Int?,
        colorId: Int?,
        sizeId: Int?,
        quantity: Int
    ) {
        viewModelScope.launch {
            val response = sizeBottomSheetRepository.addToCart(
                productId,
                colorId,
                sizeId,
                quantity,
                this@PromotionProductBottomSheetViewModel
            )
            // Any reply other than DataHolder.Success leaves both the event bus and
            // addToCartResult untouched; on success the new cart count is posted before the body
            // is handed on.
            if (response is DataHolder.Success) {
                EventBus.getDefault().post(CartCountEvent(response.body.shoppingCartItemCount))
                addToCartResult.m(response.body)
            }
        }
    }
}
