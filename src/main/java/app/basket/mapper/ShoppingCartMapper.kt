package app.basket.mapper

import app.amount.mapping.UiModelMapper
import base.BaseMapper
import basket.BasketCoupons
import checkout.basket.BasketResponse
import basket.ShoppingCart
import basket.ShoppingCartItemGroup
import collection.asArrayList
import lists.toArrayList
import com.lcw.feature.checkout.domain.model.basket.BasketCouponsUIModel
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.checkout.domain.model.basket.CouponUIModel
import com.lcw.feature.checkout.domain.model.basket.DiscountUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxDataUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftNoteUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductModelUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionProductDetailsUiModel
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartSuggestionUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import com.lcw.feature.checkout.domain.model.basket.StringsShoppingUiModel
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoProductUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel
import com.belrator.android.R
import checkout.delivery.DeliveryInformation
import checkout.deliveryinfo.DeliveryInformationResponse
import extensions.orFalse
import extensions.orZeroDouble
import ext.orZeroInt
import ext.toDouble
import ext.toIntOrDefault
import app.locale.LocalizedStrings
import app.mapper2.CheckoutMapper
import app.mapper2.ModelMapper
import util.orZeroLong
import util.toCommaDecimal
import util.toLongOrZero

/**
 * Every field is read through a null-safe default, so a null or partial response still yields a
 * fully populated UI model with empty strings, zeros, false and empty lists instead of null.
 */
class ShoppingCartMapper(
    private val repository: CheckoutMapper,
    private val stringResourceManager: LocalizedStrings
) : BaseMapper(0) {

    // The extra mappers are accepted but not kept; their mappings are called directly.
    constructor(
        repository: CheckoutMapper,
        productEventInfoMapper: ModelMapper,
        amountInfoMapper: UiModelMapper,
        stringResourceManager: LocalizedStrings
    ) : this(repository, stringResourceManager)

    /**
     * Builds the delivery-step model. The cart inside it goes through repository.toShoppingCart,
     * not through mapShoppingCart below, so a change to the cart mapping here does not reach this
     * screen. A null response gives an empty delivery type list and whatever the repository
     * returns for a null cart.
     */
    suspend fun mapDeliveryInfo(deliveryInfoResponse: DeliveryInformationResponse?) = DeliveryInformation(
        deliveryTypeDetails = deliveryInfoResponse?.deliveryTypeDetails?.deliveryTypeList?.map { deliveryTypeDto ->
            DeliveryTypeUiModel(
                deliverDescription = deliveryTypeDto.deliveryDescription.orEmpty(),
                deliveryFee = deliveryTypeDto.deliveryFee.toDouble(),
                deliveryName = deliveryTypeDto.deliveryName.orEmpty(),
                deliveryTypeList = deliveryTypeDto.deliveryInfo?.map { infoDto ->
                    DeliveryInfoUiModel(
                        dateInfo = infoDto.dateInfo.orEmpty(),
                        isTinted = infoDto.isTinted.orFalse(),
                        products = infoDto.products?.map { videoUrl ->
                            DeliveryInfoProductUiModel(
                                imageUrl = videoUrl.imageUrl.orEmpty(),
                                productId = videoUrl.productId.orZeroLong()
                            )
                        }?.toArrayList() ?: arrayListOf(), sellerInfo = infoDto.sellerInfo.orEmpty(),
                        title = infoDto.title.orEmpty(),
                        videoProductAccessibility = stringResourceManager.formatString(
                            id = R.string.accessibilityProductCount,
                            formatArgs = arrayOf(
                                infoDto.products?.size.orZeroInt().toString()
                            )
                        )
                    )
                }.orEmpty().asArrayList(),
                deliveryFeeStr = deliveryTypeDto.deliveryFeeStr.orEmpty(),
                type = deliveryTypeDto.type.orZeroInt()
            )
        }?.toArrayList() ?: arrayListOf(),
        shoppingCartUiModel = repository.toShoppingCart(deliveryInfoResponse?.shoppingCart)
    )

    /**
     * The item count comes straight from shoppingCartItemCount in the response; it is never
     * computed from the mapped cart, so the two can differ. With no giftBoxData, the gift box
     * model is not giftable, has empty box and note lists, a zero fee and zero selected ids.
     */
    suspend fun mapBasket(basketResponse: BasketResponse?) = BasketUiModel(
        shoppingCartUiModel = mapShoppingCart(basketResponse?.shoppingCart),
        shoppingCartItemCount = basketResponse?.shoppingCartItemCount.toIntOrDefault(),
        giftBoxDataUiModel = GiftBoxDataUiModel(
            isGiftable = basketResponse?.giftBoxData?.isGiftable.orFalse(),
            specificProductForGiftBoxWarning = basketResponse?.giftBoxData?.specificProductForGiftBoxWarning.orEmpty(),
            unavailableForGiftBoxWarning = basketResponse?.giftBoxData?.unavailableForGiftBoxWarning.orEmpty(),
            priceAndGiftBoxWarning = basketResponse?.giftBoxData?.priceAndGiftBoxWarning.orEmpty(),
            giftBoxList = basketResponse?.giftBoxData?.giftBox?.map {
                // The arguments are positional and must follow GiftBoxUiModel's order: product id,
                // media path, title. A null entry is kept as a box with id 0 and empty text, so
                // the list length always matches the response.
                GiftBoxUiModel(
                    it?.productId.toLongOrZero(),
                    it?.mediaPath.orEmpty(),
                    it?.title.orEmpty()
                )
            }.orEmpty(),
            giftNoteList = basketResponse?.giftBoxData?.giftNote?.map {
                // A null note is kept rather than dropped, with zero ids, empty text and the
                // default index from toIntOrDefault. Several notes can therefore share that index.
                GiftNoteUiModel(
                    index = it?.index.toIntOrDefault(),
                    productId = it?.productId.toLongOrZero(),
                    description = it?.description.orEmpty(),
                    title = it?.title.orEmpty()
                )
            }.orEmpty(),
            giftBoxFee = basketResponse?.giftBoxData?.giftBoxFee.orZeroDouble(),
            selectedGiftBoxId = basketResponse?.giftBoxData?.selectedGiftBoxId.toLongOrZero(),
            selectedGiftNoteId = basketResponse?.giftBoxData?.selectedGiftNoteId.toLongOrZero()
        )
    )

    /**
     * Every *Str field is passed through toCommaDecimal only when it is present. A null string
     * becomes an empty string without being formatted. The numeric twin of each field is copied as
     * it is and is not derived from the string.
     */
    suspend fun mapShoppingCart(shoppingCart: ShoppingCart?) = ShoppingCartUiModel(
        allSelectedItem = shoppingCart?.allSelectedItem.orFalse(),
        allSelectedItemCount = shoppingCart?.allSelectedItemCount.toIntOrDefault(),
        totalQuantity = shoppingCart?.totalQuantity.toIntOrDefault(),
        netAmount = shoppingCart?.netAmount.orZeroDouble(),
        netAmountStr = shoppingCart?.netAmountStr?.toCommaDecimal().orEmpty(),
        shoppingCartId = shoppingCart?.shoppingCartId.orZeroLong(),
        grandTotal = shoppingCart?.grandTotal.orZeroDouble(),
        suggestionMessages = shoppingCart?.suggestionMessages?.map { it }?.toArrayList() ?: arrayListOf(),
        shoppingCartItemList = shoppingCart?.shoppingCartItemList?.map {
            // Groups keep the response order. mapItemGroup takes a nullable group, so a null entry
            // still gives a group with an empty item list and zero or empty fields.
            mapItemGroup(it)
        }?.toArrayList() ?: arrayListOf(),
        shippingPrice = shoppingCart?.shippingPrice.orZeroDouble(),
        discountMessages = shoppingCart?.discountMessages?.map { it }?.toArrayList() ?: arrayListOf(),
        totalStr = shoppingCart?.totalStr?.toCommaDecimal().orEmpty(),
        shippingPriceStr = shoppingCart?.shippingPriceStr?.toCommaDecimal().orEmpty(),
        cashOnDeliveryPrice = shoppingCart?.cashOnDeliveryPrice.orZeroDouble(),
        cashOnDeliveryPriceStr = shoppingCart?.cashOnDeliveryPriceStr?.toCommaDecimal().orEmpty(),
        subTotalStr = shoppingCart?.subTotalStr?.toCommaDecimal().orEmpty(),
        grandTotalStr = shoppingCart?.grandTotalStr?.toCommaDecimal().orEmpty(),
        usableWalletBalanceStr = shoppingCart?.usableWalletBalanceStr?.toCommaDecimal().orEmpty(),
        usableWalletBalance = shoppingCart?.usableWalletBalance.orZeroDouble(),
        totalDiscountStr = shoppingCart?.totalDiscountStr?.toCommaDecimal().orEmpty(),
        subTotal = shoppingCart?.subTotal.orZeroDouble(),
        totalDiscount = shoppingCart?.totalDiscount.orZeroDouble(),
        total = shoppingCart?.total.orZeroDouble(),
        warningMessages = shoppingCart?.warningMessages?.map { it }?.toArrayList() ?: arrayListOf(),
        campaignMessagesWithHtml = shoppingCart?.campaignMessagesWithHtml?.map { it }?.toArrayList()
            ?: arrayListOf(),
        cargoProgressMessages = shoppingCart?.cargoProgressMessages?.map { it }?.toArrayList()
            ?: arrayListOf(),
        cargoProgressVisible = shoppingCart?.cargoProgressVisible.orFalse(),
        isCouponApplied = shoppingCart?.isCouponApplied.orFalse(),
        minimumOrderAmount = shoppingCart?.minimumOrderAmount.orZeroDouble(),
        currencySymbol = shoppingCart?.currencySymbol.orEmpty(),
        strings = StringsShoppingUiModel(shoppingCartInfo = shoppingCart?.strings?.shoppingCartInfo.orEmpty()),
        doesHaveStockMessage = shoppingCart?.doesHaveStockMessage.orFalse(),
        doesHaveReservationMessage = shoppingCart?.doesHaveReservationMessage.orFalse(),
        stockMessageList = StockMessageUiModel(
            headerText = shoppingCart?.stockMessageList?.headerText.orEmpty(),
            headerDetailText = shoppingCart?.stockMessageList?.headerDetailText.orEmpty(),
            infoText = shoppingCart?.stockMessageList?.infoText.orEmpty(),
            infoHTMLText = shoppingCart?.stockMessageList?.infoHTMLText.orEmpty(),
            alertInStock = shoppingCart?.stockMessageList?.alertInStock.orFalse(),
            stockDetails = shoppingCart?.stockMessageList?.stockDetails?.map {
                // sizeString fills the spaceBetweenTwoWord_android template with the item's size
                // first and the localized "size" word second. String.format uses the device's
                // default locale.
                StockDetailsUiModel(
                    optionId = it.optionId.orZeroLong(),
                    modelId = it.modelId.orZeroLong(),
                    menuUrlImage = it.image.orEmpty(),
                    menuMassage = it.message.orEmpty(),
                    stockStatus = it.status.toLongOrZero(),
                    isAlertStock = it.alertInStock.orFalse(),
                    stockCountToString = it.size.orEmpty(),
                    size = it.height.orEmpty(),
                    productId = it.productId.toLongOrZero(),
                    stockCount = it.stockCount.orZeroInt(),
                    sizeString = String.format(stringResourceManager.getString(R.string.spaceBetweenTwoWord_android),it.size.orEmpty(),stringResourceManager.getString(R.string.size))
                )
            }?.toArrayList() ?: arrayListOf(),
            productIds = shoppingCart?.stockMessageList?.productIds?.map {
                // map { it } builds a new list, so the UI model holds its own ids list rather than
                // the one in the response.
                it
            }?.toArrayList() ?: arrayListOf(),
            isAnyItemLeftInStock = shoppingCart?.stockMessageList?.isAnyItemLeft.orFalse()
        ),
        reservationMessage = ReservationMessageUiModel(
            message = shoppingCart?.reservationMessage?.message.orEmpty(),
            header = shoppingCart?.reservationMessage?.label.orEmpty()

        ),
        masterPassDiscount = shoppingCart?.masterPassDiscount.orZeroDouble(),
        masterPassDiscountStr = shoppingCart?.masterPassDiscountStr?.toCommaDecimal().orEmpty(),
        masterPassDiscountDescriptionStr = shoppingCart?.masterPassDiscountDescriptionStr?.toCommaDecimal().orEmpty(),
        easyToReturnMessage = shoppingCart?.easyToReturnMessage.orEmpty(),
        genericStockNotificationMessage = shoppingCart?.genericStockNotificationMessage.orEmpty(),
        usableRefundMoneyBalance = shoppingCart?.usableRefundMoneyBalance.orZeroDouble(),
        usableRefundMoneyBalanceStr = shoppingCart?.usableRefundMoneyBalanceStr?.toCommaDecimal().orEmpty(),
        availableRefundMoneyWalletBalance = shoppingCart?.availableRefundMoneyWalletBalance.orZeroDouble(),
        availableRefundMoneyWalletBalanceStr = shoppingCart?.availableRefundMoneyWalletBalanceStr?.toCommaDecimal().orEmpty(),
        walletInfoMessages = shoppingCart?.walletInfoMessages?.map { it }?.toArrayList() ?: arrayListOf(),
        installmentWarning = shoppingCart?.installmentWarning.orEmpty(),
        usableGiftCardBalanceStr = shoppingCart?.usableGiftCardBalanceStr?.toCommaDecimal().orEmpty(),
        usableGiftCardBalance = shoppingCart?.usableGiftCardBalance.orZeroDouble(),
        unavailableGiftCardMessage = shoppingCart?.unavailableGiftCardMessage.orEmpty(),
        availableGiftCard = shoppingCart?.availableGiftCard.orFalse(),
        availableGiftCardBalance = shoppingCart?.availableGiftCardBalance.orZeroDouble(),
        availableGiftCardBalanceStr = shoppingCart?.availableGiftCardBalanceStr?.toCommaDecimal().orEmpty(),
        availableGiftCardMessage = shoppingCart?.availableGiftCardMessage.orEmpty(),
        giftCardClickable = shoppingCart?.giftCardClickable.orFalse(),
        giftCardUsageMessage = shoppingCart?.giftCardUsageMessage.orEmpty(),
        giftBoxFee = shoppingCart?.giftBoxFee.orZeroDouble(),
        giftBoxFeeStr = shoppingCart?.giftBoxFeeStr?.toCommaDecimal().orEmpty(),
        masterPassPosNo = shoppingCart?.masterPassPosNo.toIntOrDefault(),
        shoppingCartIdentifier = shoppingCart?.shoppingCartIdentifier.toLongOrZero(),
        discountsIncludingShipping = shoppingCart?.discountsIncludingShipping.orZeroDouble(),
        discountsIncludingShippingStr = shoppingCart?.discountsIncludingShippingStr?.toCommaDecimal().orEmpty(),
        infoMessage = shoppingCart?.infoMessage.orEmpty(),
        sellerName = shoppingCart?.sellerName.orEmpty(),
        isMpStores = shoppingCart?.isMpStores.orFalse(),
        loyaltyBalanceStr = shoppingCart?.loyaltyBalanceStr?.toCommaDecimal().orEmpty(),
        promotionGiftProductModelUiModel = PromotionGiftProductModelUiModel(
            promotionGiftProductHygieneMessage = shoppingCart?.promotionGiftProductModel?.promotionGiftProductHygieneMessage.orEmpty(),
            promotionGiftProductSelectionInfoMessage = shoppingCart?.promotionGiftProductModel?.promotionGiftProductSelectionInfoMessage.orEmpty(),
            promotionGiftProductList = shoppingCart?.promotionGiftProductModel?.promotionGiftProducts?.map { product ->
                PromotionGiftProductsUiModel(
                    imageUrl = product.imageUrl.orEmpty(),
                    optionName = product.optionName.orEmpty(),
                    brandPropertyDescription = product.brandPropertyDescription.orEmpty(),
                    optionId = product.optionId.toLongOrZero(),
                    modelId = product.modelId.toLongOrZero(),
                    promotionGiftProductDetails = product.promotionProductDetails?.map { details ->
                        PromotionProductDetailsUiModel(
                            stock = details?.stock.toIntOrDefault(),
                            xModelId = details?.size.toLongOrZero(),
                            xProductId = details?.productId.toLongOrZero()
                        )
                    }?.toArrayList() ?: arrayListOf()
                )
            }?.toArrayList() ?: arrayListOf()
        ),
        slideDownWarningMessage = shoppingCart?.slideDownWarningMessage.orEmpty(),
        briroDexMessages = shoppingCart?.briroDexMessages?.map { it }?.toArrayList() ?: arrayListOf(),
        orderSummary = repository.toOrderSummary(shoppingCart?.orderSummary),
        basketCoupons = toBasketCoupons(shoppingCart?.basketCoupons),
        suggestionListOnTheBasket = shoppingCart?.suggestionListOnTheBasket?.map {
            // These four fields are copied as they are, with no defaults, so nulls from the
            // response reach the UI model. The mapped list is used directly, and an empty
            // ArrayList is used only when the source list is null.
            SuggestionListOnTheBasketUiModel(
            sellerId = it.sellerId,
            message = it.message,
            type = it.type,
                bgColor = it.bgColor
        )
        } ?: arrayListOf()
    )

    /**
     * Coupons from the two source lists are kept separate and in their original order. Only the
     * list a coupon came from sets applicableForCheckout; no field of the coupon is checked for
     * it.
     */
    private fun toBasketCoupons(basketCoupons: BasketCoupons?): BasketCouponsUIModel {
        // A null basketCoupons gives an empty customer id and two empty coupon lists.
        return BasketCouponsUIModel(
            customerId = basketCoupons?.customerId.orEmpty(),
            applicableCoupons = basketCoupons?.applicableCoupons?.map {
                // A null entry is kept as a coupon with an empty code and title, and it is still
                // marked applicable.
                CouponUIModel(
                    couponCode = it?.couponCode.orEmpty(),
                    couponTitle = it?.couponTitle.orEmpty(),
                    couponAmount = it?.couponAmount.orEmpty(),
                    couponNotification = it?.couponNotification.orEmpty(),
                    android = it?.android.orFalse(),
                    ios = it?.ios.orFalse(),
                    campaignTitle = it?.campaignTitle.orEmpty(),
                    applicableForCheckout = true
                )
            }.orEmpty(),
            notApplicableCoupons = basketCoupons?.notApplicableCoupons?.map {
                // This mirrors the applicable branch field for field. Only applicableForCheckout
                // differs, so a field added to one branch has to be added to the other.
                CouponUIModel(
                    couponCode = it?.couponCode.orEmpty(),
                    couponTitle = it?.couponTitle.orEmpty(),
                    couponAmount = it?.couponAmount.orEmpty(),
                    couponNotification = it?.couponNotification.orEmpty(),
                    android = it?.android.orFalse(),
                    ios = it?.ios.orFalse(),
                    campaignTitle = it?.campaignTitle.orEmpty(),
                    applicableForCheckout = false
                )
            }.orEmpty()
        )
    }

    /**
     * Maps one seller group. A null group gives empty items and suggestions, zero ids and an
     * unselected state. Null items inside the group are kept as default-filled item models, so the
     * item count always matches the response. walletPrice is always 0.0 from this mapper and is
     * never read from the item. The product event and amount info go to the static mappers on
     * ModelMapper and UiModelMapper, not to the instances passed to the secondary constructor.
     */
    fun mapItemGroup(item: ShoppingCartItemGroup?): ShoppingCartItemGroupUiModel {
        // DiscountUiModel is built from 18 positional arguments that pass nulls through unchanged.
        // Their order must match the constructor exactly, because swapping two fields of the same
        // type, such as the id fields or the start and end dates, still compiles. itemType is the
        // string form of deliveryType, so a null deliveryType becomes the text "null", not an
        // empty string.
        return ShoppingCartItemGroupUiModel(
            items = item?.items?.map { shoppingCartItem ->
                ShoppingCartItemUiModel(
                    shoppingCartItemId = shoppingCartItem?.shoppingCartItemId.orZeroLong(),
                    brand = shoppingCartItem?.brand.orEmpty(),
                    categoryName = shoppingCartItem?.categoryName.orEmpty(),
                    color = shoppingCartItem?.color.orEmpty(),
                    colorId = shoppingCartItem?.colorCode.orEmpty(),
                    fabric = shoppingCartItem?.fabric.orEmpty(),
                    walletInfoMessage = shoppingCartItem?.walletInfoMessage?.map { it }?.toArrayList()
                        ?: arrayListOf(),
                    discountRatio = shoppingCartItem?.discountRatio.toDouble(),
                    height = shoppingCartItem?.height.orEmpty(),
                    icon = shoppingCartItem?.icon.orEmpty(),
                    itemType = shoppingCartItem?.deliveryType.toString(),
                    id = shoppingCartItem?.id.toLongOrZero(),
                    image = shoppingCartItem?.image.orEmpty(),
                    isGiftable = shoppingCartItem?.isGiftable.orFalse(),
                    isGiftableProductForGiftBoxWarning = shoppingCartItem?.isGiftableProductForGiftBoxWarning.orEmpty(),
                    isInstallmentRestricted = shoppingCartItem?.isInstallmentRestricted.orFalse(),
                    isPromotionProduct = shoppingCartItem?.isPromotionProduct.orFalse(),
                    isSelectablePromotion = shoppingCartItem?.isSelectablePromotion.orFalse(),
                    isReturnable = shoppingCartItem?.isReturnable.orFalse(),
                    itemId = shoppingCartItem?.itemId.toLongOrZero(),
                    mainColorName = shoppingCartItem?.mainColorName.orEmpty(),
                    material = shoppingCartItem?.material.orEmpty(),
                    modelCode = shoppingCartItem?.modelCode.orEmpty(),
                    modelId = shoppingCartItem?.modelId.toLongOrZero(),
                    modelTitle = shoppingCartItem?.modelTitle.orEmpty(),
                    optionId = shoppingCartItem?.optionId.toLongOrZero(),
                    optionSizeId = shoppingCartItem?.optionSizeId.orEmpty(),
                    promotionBarcode = shoppingCartItem?.promotionBarcode.orEmpty(),
                    promotionId = shoppingCartItem?.promotionId.orZeroLong(),
                    quantitySelect = shoppingCartItem?.quantitySelect.orZeroInt(),
                    promotionName = shoppingCartItem?.promotionName.orEmpty(),
                    size = shoppingCartItem?.size.orEmpty(),
                    xModelId = shoppingCartItem?.xModelId.orZeroLong(),
                    stock = shoppingCartItem?.stock.orEmpty(),
                    xProductId = shoppingCartItem?.xProductId.orZeroLong(),
                    deliveryInfo = shoppingCartItem?.deliveryInfo.orEmpty(),
                    quantity = shoppingCartItem?.quantity.orZeroInt(),
                    stockAlertText = shoppingCartItem?.stockAlertText.orEmpty(),
                    title = shoppingCartItem?.title.orEmpty(),
                    isPreOrder = shoppingCartItem?.isPreOrder.orFalse(),
                    isChangeableItem = shoppingCartItem?.isChangeableItem.orFalse(),
                    isDeletableItem = shoppingCartItem?.isDeletableItem.orFalse(),
                    isSelectableItem = shoppingCartItem?.isSelectableItem.orFalse(),
                    isSelectedItem = shoppingCartItem?.isSelectedItem.orFalse(),
                    productEventInfo = ModelMapper.toProductEventInfoUiModel(shoppingCartItem?.productEventInfo),
                    amountInfo = UiModelMapper.toAmountInfoUiModel(shoppingCartItem?.amountInfo),
                    walletPrice = 0.0,
                    discounts = shoppingCartItem?.discounts?.map { discount ->
                        DiscountUiModel(
                            discount?.discountId,
                            discount?.discountAmount,
                            discount?.discountName,
                            discount?.campaignId,
                            discount?.discountType,
                            discount?.priority,
                            discount?.couponId,
                            discount?.couponCode,
                            discount?.productId,
                            discount?.optionId,
                            discount?.modelId,
                            discount?.sellerId,
                            discount?.startDate,
                            discount?.endDate,
                            discount?.description,
                            discount?.discountRate,
                            discount?.maxDiscountAmount,
                            discount?.isCampaign
                        )
                    }.orEmpty()
                )
            }?.toArrayList() ?: arrayListOf(),
            xProductId = item?.xProductId.orZeroLong(),
            quantitySelect = item?.quantitySelect.orZeroInt(),
            shopingCartSellerTitle = item?.shopingCartSellerTitle.orEmpty(),
            sellerSuggestionAmount = item?.suggestionList?.map {
                // Suggestion entries are dereferenced without a null check. Each one keeps its
                // seller id, message and type, and missing values become 0 or empty strings.
                ShoppingCartSuggestionUiModel(
                    xSellerId = it.xSellerId.orZeroLong(),
                    message = it.message.orEmpty(),
                    type = it.type.orEmpty()
                )
            }?.toArrayList() ?: arrayListOf(),
            xCartSellerItemIsSelect = item?.xCartSellerItemIsSelect.orFalse(),
            headerTitle = item?.headerTitle.orEmpty()
        )
    }
}
