/*
 * Models a shopping cart as sent by the server, with Gson mapping each JSON key named in
 * @SerializedName onto a constructor property. Most money values come in pairs: a Double for
 * arithmetic and a preformatted String for display, such as grandTotal and grandTotalStr. Lists
 * carry the suggestion, discount, warning and wallet messages to show. The class body builds two
 * more members: a minimum order label derived from the amount and currency symbol, and an order
 * summary count that accepts only non-null assignments. Because the class implements Serializable,
 * the whole cart can be written to and read back from a Java serialization stream, but this works
 * only if every nested object it holds, such as the item groups, stock and reservation messages
 * and strings, is serializable as well.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.StringsShopping
import java.io.Serializable

/**
 * Properties declared var can be changed after parsing: the stock and reservation flags and
 * messages, the removal flag, the MasterPass discount fields, the wallet info messages and the
 * loyalty balance string. All other properties are fixed. Nullable types mark values that can be
 * absent, so callers must handle null on them, for example shoppingCartItemList, totalDiscount and
 * the gift card fields. The minimum order label truncates rather than rounds: a minimumOrderAmount
 * of 49.9 with currencySymbol "€" gives "49 €".
 */
class ShoppingCart(
        @SerializedName("netAmount") val netAmount: Double,
        @SerializedName("netAmountStr") val netAmountStr: String,
        @SerializedName("shoppingCartId") val shoppingCartId: Int,
        @SerializedName("grandTotal") val grandTotal: Double,
        @SerializedName("suggestionMessages") val suggestionMessages: MutableList<String>,
        @SerializedName("shoppingCartItemList") val shoppingCartItemList: MutableList<ShoppingCartItemGroup>?,
        @SerializedName("shippingPrice") val shippingPrice: Double,
        @SerializedName("discountMessages") val discountMessages: MutableList<String>,
        @SerializedName("totalStr") val totalStr: String?,
        @SerializedName("shippingPriceStr") val shippingPriceStr: String?,
        @SerializedName("cashOnDeliveryPrice") val cashOnDeliveryPrice: Double,
        @SerializedName("cashOnDeliveryPriceStr") val cashOnDeliveryPriceStr: String,
        @SerializedName("subTotalStr") val subTotalStr: String?,
        @SerializedName("grandTotalStr") val grandTotalStr: String,
        @SerializedName("usableWalletBalanceStr") val usableWalletBalanceStr: String?,
        @SerializedName("usableWalletBalance") val usableWalletBalance: Double,
        @SerializedName("totalDiscountStr") val totalDiscountStr: String?,
        @SerializedName("subTotal") val subTotal: Double,
        @SerializedName("totalDiscount") val totalDiscount: Double?,
        @SerializedName("total") val total: Double,
        @SerializedName("warningMessages") val warningMessages: MutableList<String>?,

        val campaignMessages: ArrayList<String>?,
        val cargoProgressMessages: ArrayList<String>?,
        @SerializedName("cargoProgressVisible") val cargoProgressVisible: Boolean?,

        @SerializedName("isCouponApplied") val isCouponApplied: Boolean,
        @SerializedName("minimumOrderAmount") val minimumOrderAmount: Double,
        @SerializedName("currencySymbol") val currencySymbol: String = "",
        @SerializedName("strings") val strings: StringsShopping,


        @SerializedName("doesHaveStockMessage") var doesHaveStockMessage: Boolean,
        @SerializedName("doesHaveReservationMessage") var doesHaveReservationMessage: Boolean,
        @SerializedName("stockMessage") var stockMessageList: StockMessage?,
        @SerializedName("wereCartItemsRemoved") var wereCartItemsRemoved: Boolean,
        @SerializedName("reservationMessage") var reservationMessage: ReservationMessage?,

        /* MASTER PASS */
        @SerializedName("masterPassDiscount") var masterPassDiscount: Double?,
        @SerializedName("masterPassDiscountStr") var masterPassDiscountStr: String?,
        @SerializedName("masterPassDiscountDescriptionStr") var masterPassDiscountDescriptionStr: String?,
        @SerializedName("easyToReturnMessage") val easyToReturnMessage: String?,
        @SerializedName("genericStockNotificationMessage") val genericStockNotificationMessage: String?,

        @SerializedName("usableRefundMoneyBalance") val usableRefundMoneyBalance: Double,
        @SerializedName("usableRefundMoneyBalanceStr") val usableRefundMoneyBalanceStr: String,

        @SerializedName("availableRefundMoneyWalletBalance") val availableRefundMoneyWalletBalance: Double,
        @SerializedName("availableRefundMoneyWalletBalanceStr") val availableRefundMoneyWalletBalanceStr: String,
        @SerializedName("walletInfoMessages") var walletInfoMessages: MutableList<String>,
        @SerializedName("installmentWarning") val installmentWarning: String?,

        // GIFT CARD
        @SerializedName("usableGiftCardBalanceStr") val usableGiftCardBalanceStr: String?,
        @SerializedName("usableGiftCardBalance") val usableGiftCardBalance: Double?,
        @SerializedName("unavailableGiftCardMessage") val unavailableGiftCardMessage: String?,

        @SerializedName("availableGiftCard") val availableGiftCard: Boolean?,
        @SerializedName("availableGiftCardBalance") val availableGiftCardBalance: Double?,
        @SerializedName("availableGiftCardBalanceStr") val availableGiftCardBalanceStr: String?,
        @SerializedName("availableGiftCardMessage") val availableGiftCardMessage: String?,
        @SerializedName("giftCardClickable") val giftCardClickable: Boolean?,
        @SerializedName("giftCardUsageMessage") val giftCardUsageMessage: String?,
        // GIFT CARD

        //GIFT BOX
        @SerializedName("giftBoxFee") val giftBoxFee: Double?,
        @SerializedName("giftBoxFeeStr") val giftBoxFeeStr: String?,
        //GIFT BOX

        // MASTER PASS
        @SerializedName("masterPassPosNo") val masterPassPosNo: Int?,
        @SerializedName("id") val id: Int?,
        // MASTER PASS


        @SerializedName("discountsIncludingShipping") val discountsIncludingShipping: Double?,
        @SerializedName("discountsIncludingShippingStr") val discountsIncludingShippingStr: String?,


        @SerializedName("infoMessage") val infoMessage: String?,
        @SerializedName("sellerName") val sellerName: String?,
        @SerializedName("isMpStores") val isMpStores: Boolean?,

        //LOYALTY
        @SerializedName("loyaltyBalanceStr") var loyaltyBalanceStr: String?,
        //LOYALTY


        //PROMOTION GIFT PRODUCT
        @SerializedName("promotionGiftProductModel") val promotionGiftProductModel: PromotionGiftProductModel?,
        //PROMOTION GIFT PRODUCT

        @SerializedName("totalQuantity") val totalQuantity: Int?) : Serializable {

    // %d needs an integral value, so the amount is passed as a whole number
    val minimumOrderAmountStr: String = String.format("%d %s", minimumOrderAmount.toLong(), currencySymbol)

    // null values are ignored
    var orderSummaryCount: Int? = 0
        set(value) {
            // Assigning null is ignored and the previous value is kept. Starting from 0, the count
            // can be replaced by any integer but never set back to null through this setter, so a
            // caller that wants to reset it must assign 0 explicitly.
            value?.let {
                // Writes the backing field directly, because assigning to orderSummaryCount here
                // would call this setter again and recurse without end.
                field = it
            }
        }

}
