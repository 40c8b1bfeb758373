/*
 * Holds one snapshot of the shopping cart for the UI as an immutable value that can be passed
 * through a Bundle or Intent. Most amounts appear twice, as a Double and as a ready-made String
 * (subTotal and subTotalStr), and nothing in the class keeps the two in step. Every property has a
 * default (-1 or -1.0 for numbers, "" for text, false for flags, empty lists and default nested
 * models), so a cart can be built with no arguments and filled in selectively.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the primary constructor properties only,
 * so every property type, including each nested UI model, must itself be supported by Parcel. A
 * property of an unsupported type stops the build, and a property declared in the class body would
 * not be carried across.
 */
@Parcelize
data class ShoppingCartUiModel
/**
 * Since every parameter has a default, the JVM also gets a no-argument constructor. copy is
 * shallow, so a copy shares the same ArrayList instances as the original. For example,
 * copy(subTotal = 100.0) still leaves subTotalStr as "" in the new object.
 */
constructor(
    val netAmount:Double= -1.0,
    val netAmountStr:String="",
    val shoppingCartId:Long=-1,
    val grandTotal:Double= -1.0,
    val suggestionMessages:ArrayList<String> = arrayListOf(),
    val shoppingCartItemList: ArrayList<ShoppingCartItemGroupUiModel> = arrayListOf(),
    val shippingPrice:Double= -1.0,
    val discountMessages:ArrayList<String> = arrayListOf(),
    val totalStr:String="",
    val shippingPriceStr:String="",
    val cashOnDeliveryPrice:Double= -1.0,
    val cashOnDeliveryPriceStr:String= "",
    val subTotalStr:String="",
    val grandTotalStr:String="",
    val usableWalletBalanceStr:String="",
    val usableWalletBalance:Double= -1.0,
    val totalDiscountStr:String="",
    val subTotal:Double= -1.0,//Toplam Ara
    val totalDiscount:Double= -1.0,//Toplam Indirim
    val total:Double= -1.0,//Toplam
    val warningMessages:ArrayList<String> = arrayListOf(),
    val campaignMessagesWithHtml:ArrayList<String> = arrayListOf(),
    val cargoProgressMessages:ArrayList<String> = arrayListOf(),
    val cargoProgressVisible:Boolean = false,
    val isCouponApplied:Boolean = false,
    val minimumOrderAmount: Double= -1.0,
    val currencySymbol: String="",
    val strings:StringsShoppingUiModel=StringsShoppingUiModel(""),
    val doesHaveStockMessage:Boolean= false,
    val doesHaveReservationMessage:Boolean=false,
    val stockMessageList:StockMessageUiModel= StockMessageUiModel(),
    val reservationMessage:ReservationMessageUiModel=ReservationMessageUiModel(),
    val masterPassDiscount:Double= -1.0,
    val masterPassDiscountStr:String= "",
    val masterPassDiscountDescriptionStr:String= "",
    val easyToReturnMessage:String="",
    val genericStockNotificationMessage:String="",
    val usableRefundMoneyBalance:Double= -1.0,
    val usableRefundMoneyBalanceStr:String= "",
    val availableRefundMoneyWalletBalance:Double= -1.0,
    val availableRefundMoneyWalletBalanceStr:String="",
    val walletInfoMessages:ArrayList<String> = arrayListOf(),
    val installmentWarning:String="",
    val usableGiftCardBalanceStr:String="",
    val usableGiftCardBalance: Double= -1.0,
    val unavailableGiftCardMessage:String="",
    val availableGiftCard:Boolean= false,
    val availableGiftCardBalance:Double= -1.0,
    val availableGiftCardBalanceStr: String="",
    val availableGiftCardMessage:String="",
    val giftCardClickable:Boolean= false,
    val giftCardUsageMessage:String="",
    val giftBoxFee:Double= -1.0,
    val giftBoxFeeStr:String="",
    val masterPassPosNo:Int= -1,
    val id:Long= -1,
    val discountsIncludingShipping:Double= -1.0,
    val discountsIncludingShippingStr:String="",
    val infoMessage:String="",
    val sellerName:String="",
    val isMpStores:Boolean= false,
    val loyaltyBalanceStr:String="",
    val promotionGiftProductModel:PromotionGiftProductModelUiModel=PromotionGiftProductModelUiModel(),
    val allSelectedItem:Boolean=false,
    val allSelectedItemCount:Int=-1,
    val totalQuantity:Int=-1,
    val slideDownWarningMessage:String="",
    val briroDexMessages:ArrayList<String> = arrayListOf(),

    val orderSummaryUiModel: OrderSummaryUiModel= OrderSummaryUiModel(),

    val basketCoupons: BasketCouponsUIModel = BasketCouponsUIModel(),

    val suggestionListOnTheBasket:List<SuggestionListOnTheBasketUiModel> = emptyList()
): Parcelable
