/*
 * Holds the basket screen's state and loads it through BasketRepository inside viewModelScope
 * coroutines. The fetch, coupon, delete and gift-note methods each send a request. On a
 * DataHolder.Success they copy the response into the observable fields: the whole GetBasketEntity
 * goes into basket, and the result is also handed to updateShoppingCart. The fetch, coupon and
 * delete handlers also join the cargo-progress and campaign message lists into strings and store
 * the cart id in shoppingCartId. Deletes and gift-note changes reuse that cached id, so a basket
 * response should arrive before they are called.
 */
package com.belrator.android.ui.basket

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.LcwApplication
import com.belrator.android.model.BasketErrorMessage
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.basket.GiftBoxData
import com.belrator.android.network.model.login.Customer
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.request.ChangeGiftBoxGiftNoteRequest
import eh.BasketRepository
import eh.ChangeGiftBoxGiftNotCall
import base.BaseViewModel2
import kotlinx.coroutines.launch
import zl.FilterLiveData

/**
 * Uses the Context only to read the stored delivery id from shared preferences when the session
 * state is above 1.
 */
class BasketViewModel(
    val basketRepository:BasketRepository,
    private val context: Context
) : BaseViewModel2() {


    val errorMessage = FilterLiveData<BasketErrorMessage>()
    /**
     * Replaced with the full response body by every successful request.
     */
    val basket = MutableLiveData<GetBasketEntity>()
    val customer = FilterLiveData<Customer>()
    val initialization = FilterLiveData<InitializationEntity>()
    val product = FilterLiveData<ProductModel>()
    val basketRefresh = FilterLiveData<Unit>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Set only by applyCoupon; the other responses leave the earlier list in place.
     */
    var warningMessages: List<String>? = null
    /**
     * Written by getBasket as the string form of a nested list of model codes, one inner list per
     * cart item, for example "[[A1, A2], [B1]]"; if the response has no cart it becomes "null".
     */
    var itemsSummary = MutableLiveData<String>()
    val favorites = MutableLiveData<myFavorites>()
    /**
     * Filled by joinMessages and left unchanged when a response carries no message list.
     */
    val campaignMessages = ObservableField<String>()
    val cargoProgressMessages = ObservableField<String>()
    val giftBoxData = MutableLiveData<GiftBoxData>()
    var favoritesFirst = MutableLiveData<myFavorites>()
    var favoritesSecond = MutableLiveData<myFavorites>()
    var favoritesThird = MutableLiveData<myFavorites>()

    /**
     * Starts at 0 and is overwritten by each successful basket, coupon or delete response,
     * becoming null when the response has no cart; deleteShoppingCartItem sends 0 in place of
     * null, while getGiftBoxNote sends it as is.
     */
    var shoppingCartId: Int? = 0
    /**
     * Both start at 8 and are not changed by the code here.
     */
    val quantityOptions = ObservableField<Int>(8)
    val quantityLimit = ObservableField<Int>(8)



    // Puts every message on its own line and publishes the result to the given field
    private fun joinMessages(messages: ArrayList<String>, field: ObservableField<String>) {
        // Each message gets a trailing line break, so ["a", "b"] becomes "a\nb\n" and an empty
        // list publishes an empty string.
        var text = ""
        for (message in messages) {
            text = text + message + "\n"
        }
        field.set(text)
    }

    fun applyCoupon(couponCode: String) {
        viewModelScope.launch {
            // At session state 1 or below no stored delivery id is read and null is sent; above
            // that, the id comes from preferences.
            val dataHolder = if (LcwApplication.sessionState <= 1) {
                basketRepository.applyCoupon(
                    null,
                    couponCode,
                    this@BasketViewModel,
                )
            } else {
                val prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
                // Falls back to 1 when DELIVERY_ID was never stored; toShort keeps only the low 16
                // bits, so 70000 would be sent as 4464.
                val deliveryId = prefs.getInt("DELIVERY_ID", 1).toShort()
                basketRepository.applyCoupon(
                    deliveryId,
                    couponCode,
                    this@BasketViewModel,
                )
            }
            // On any non-success result nothing is updated, so the previous basket and messages
            // stay visible.
            if (dataHolder is DataHolder.Success) {
                basket.value = dataHolder.body
                if(dataHolder.body.shoppingCart?.cargoProgressMessages!=null) {
                    joinMessages(dataHolder.body.shoppingCart?.cargoProgressMessages!!, cargoProgressMessages)
                }
                if(dataHolder.body.shoppingCart?.campaignMessages!=null){
                    joinMessages(dataHolder.body.shoppingCart?.campaignMessages!!, campaignMessages)
                }
                shoppingCartId = dataHolder.body.shoppingCart?.shoppingCartId
                warningMessages = dataHolder.body.shoppingCart?.warningMessages
                updateShoppingCart(dataHolder.body.shoppingCart)
            }
        }
    }

    fun getBasket() {
        viewModelScope.launch {
            // loading is cleared right after the request returns, whether or not it succeeded.
            loading.value = true
            val dataHolder = if (LcwApplication.sessionState <= 1) {
                // Here the lower session states send 0 rather than null as the delivery id.
                basketRepository.getBasket(0, this@BasketViewModel)
            } else {
                val prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
                val deliveryId = prefs.getInt("DELIVERY_ID", 1).toShort()
                basketRepository.getBasket(deliveryId, this@BasketViewModel)
            }
            loading.value = false
            if (dataHolder is DataHolder.Success) {
                basket.value = dataHolder.body
                // Maps each cart item to the model codes of its inner items; a null cart or item
                // list yields null.
                val items = dataHolder.body.shoppingCart?.shoppingCartItemList?.map { cartItem ->
                    cartItem.items.map { item ->
                        item.modelCode
                    }
                }
                itemsSummary.value = "$items"
                if(dataHolder.body.shoppingCart?.cargoProgressMessages!=null) {
                    joinMessages(dataHolder.body.shoppingCart?.cargoProgressMessages!!, cargoProgressMessages)
                }
                if(dataHolder.body.shoppingCart?.campaignMessages!=null){
                    joinMessages(dataHolder.body.shoppingCart?.campaignMessages!!, campaignMessages)
                }
                shoppingCartId = dataHolder.body.shoppingCart?.shoppingCartId
                updateShoppingCart(dataHolder.body.shoppingCart)
                giftBoxData.value = dataHolder.body.giftBoxData
            }
        }
    }



    fun deleteShoppingCartItem(itemId: Int) {
        viewModelScope.launch {
            val dataHolder = if(LcwApplication.sessionState <= 1){
                basketRepository.deleteShoppingCartItem(
                    0,
                    shoppingCartId ?: 0,
                    itemId,
                    this@BasketViewModel,
                )
            }else {
                val prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
                val deliveryId = prefs.getInt("DELIVERY_ID", 1).toShort()
                basketRepository.deleteShoppingCartItem(
                    deliveryId,
                    shoppingCartId ?: 0,
                    itemId,
                    this@BasketViewModel,
                )
            }
            if (dataHolder is DataHolder.Success) {
                basket.value = dataHolder.body
                if(dataHolder.body.shoppingCart?.cargoProgressMessages!=null) {
                    joinMessages(dataHolder.body.shoppingCart?.cargoProgressMessages!!, cargoProgressMessages)
                }
                if(dataHolder.body.shoppingCart?.campaignMessages!=null){
                    joinMessages(dataHolder.body.shoppingCart?.campaignMessages!!, campaignMessages)
                }
                shoppingCartId = dataHolder.body.shoppingCart?.shoppingCartId
                // Emitted only here, after a successful delete and before the cart update, so
                // observers learn that an item was removed.
                basketRefresh.value = Unit
                updateShoppingCart(dataHolder.body.shoppingCart)
                giftBoxData.value = dataHolder.body.giftBoxData
            }
        }
    }

    /**
     * Returns the launched Job; the request is built from the cached shoppingCartId, with the two
     * fixed 1 values passed as given.
     */
    fun getGiftBoxNote(
        GiftNote: String,
        orderItemId: Int,
        productId: Int,
        SendCheckedForProduct: Boolean,
        GiftBoxId: Int,
        IsGiftBox: Boolean,
        isSenderHiddenList: List<String>
    ) = viewModelScope.launch {
        val changeGiftBoxNoteRequest = ChangeGiftBoxGiftNoteRequest(
            shoppingCartId,
            GiftNote,
            orderItemId,
            1,
            1,
            productId,
            SendCheckedForProduct,
            GiftBoxId,
            IsGiftBox,
            isSenderHiddenList
        )
        // Runs the call through RequestHelper instead of a repository method, passing true as its
        // third argument.
        val dataHolder = RequestHelper.loadRequest(
            ChangeGiftBoxGiftNotCall(basketRepository,changeGiftBoxNoteRequest),
            this@BasketViewModel,
            true,
        )
        // Unlike the other handlers, this one does not refresh the message strings or
        // shoppingCartId, and it sets giftBoxData before basket.
        if (dataHolder is DataHolder.Success) {
            giftBoxData.value = dataHolder.body.giftBoxData
            updateShoppingCart(dataHolder.body.shoppingCart)
            basket.value = dataHolder.body
        }
    }

}
