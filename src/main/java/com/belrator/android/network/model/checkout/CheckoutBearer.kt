/*
 * Gathers checkout state into one mutable Serializable object, covering the cart, payment method,
 * card, coupons, loyalty options and the processed-order result. Most fields start with defaults
 * such as zero, false, empty strings or an empty coupon list.
 */
package com.belrator.android.network.model.checkout

import com.belrator.android.model.checkout.CardInfo
import com.belrator.android.network.entity.GetProcessOrderEntity
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.payment.PaymentMethod
import com.belrator.android.network.request.ordercreation.card.CardPointInfo
import java.io.Serializable

class CheckoutBearer : Serializable {
    var agreementInfo: String? = null
    var amount = 0.0
    var cardPointInfo: CardPointInfo? = null
    var orderSummaryInfo: String? = null
    var paymentComplete: GetProcessOrderEntity? = null
    var selectedPaymentMethod: PaymentMethod? = null
    var shoppingCart: ShoppingCart? = null
    var couponList: List<String>? = ArrayList()
    var useGiftCardBalance: Boolean? = false
    var paymentTypeStr: String? = ""
    var installmentWarning: String? = ""
    /**
     * Starts as a fresh CardInfo instead of null.
     */
    var cardInfo: CardInfo? = CardInfo()
    var shoppingCartItemCount: Int? = 0
    var oid: String? = ""
    var token: String? = ""
    /**
     * Serializing the bearer also serializes these values, so each one must itself be Serializable
     * or writing fails.
     */
    var additionalParameters: HashMap<String, Any> = HashMap()
    var cardPointVisibility: Boolean? = false
    var useLoyaltyPoint: Boolean? = false
}
