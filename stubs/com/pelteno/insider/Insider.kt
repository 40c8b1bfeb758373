// Stand-in for the Insider engagement SDK (pseudonymized as com.pelteno.insider), which no registry
// serves. It sends nothing anywhere: it keeps the current user and answers the calls that the app
// makes, with an empty message centre.
package com.pelteno.insider

import android.app.Application
import android.content.Context
import java.util.Date

class Insider private constructor() {

    /** The partner name given to [init]; null until the SDK is started. */
    var partnerName: String? = null
        private set

    /** The callbacks given to [registerInsiderCallback]; the stand-in has no events to send them. */
    val callbacks = mutableListOf<Any>()

    /** The user of this session; a login or logout changes its state. */
    val currentUser = InsiderUser()

    /** The stand-in is never frozen by a remote setting. */
    val isSdkFrozen: Boolean get() = false

    fun init(application: Application, partnerName: String) {
        this.partnerName = partnerName
    }

    fun registerInsiderCallback(callback: Any) {
        callbacks += callback
    }

    fun putException(exception: Throwable) {}

    fun createNewProduct(
        productId: String,
        name: String,
        taxonomy: Array<String>,
        imageUrl: String?,
        price: Double,
        currency: String,
    ): InsiderProduct = InsiderProduct(productId, name, taxonomy, imageUrl, price, currency)

    fun tagEvent(name: String): InsiderEvent = InsiderEvent(name)

    fun signUpConfirmation() {}

    fun visitHomePage() {}

    fun visitProductDetailPage(product: InsiderProduct) {}

    fun visitCartPage(products: Array<InsiderProduct>) {}

    fun itemAddedToCart(product: InsiderProduct) {}

    fun itemRemovedFromCart(productId: String) {}

    fun cartCleared() {}

    fun itemPurchased(saleId: String, product: InsiderProduct) {}

    fun itemAddedToWishlist(product: InsiderProduct) {}

    fun itemRemovedFromWishlist(productId: String) {}

    /** The message centre of the stand-in is always empty: [callback] gets an empty JSON array. */
    fun getMessageCenterData(limit: Int, startDate: Date, endDate: Date, callback: MessageCenterCallback) {
        callback.loadMessageCenterData("[]")
    }

    fun handleFCMNotification(context: Context, message: com.google.firebase.messaging.RemoteMessage) {}

    fun handleHMSNotification(context: Context, message: com.huawei.hms.push.RemoteMessage) {}

    companion object {
        @JvmField
        val Instance = Insider()
    }
}

/** Receives the message centre's messages as a JSON array. */
fun interface MessageCenterCallback {
    fun loadMessageCenterData(messages: String)
}
