/*
 * Turns nullable checkout responses for the basket and delivery steps into UI models whose fields
 * are filled in with defaults, so screens get strings, flags, numbers and lists instead of nulls.
 * mapBasket hands the cart to mapShoppingCart and builds the gift box data next to it.
 * mapShoppingCart sends each seller group through mapItemGroup and the coupons through
 * toBasketCoupons. It leaves the order summary to the CheckoutMapper. mapDeliveryInfo builds the
 * delivery types itself but takes its cart from the CheckoutMapper rather than from
 * mapShoppingCart. The mapping methods read only their argument, the two constructor dependencies
 * and the ModelMapper and UiModelMapper functions, so calls can be made in any order.
 */
package app.basket.mapper

import app.amount.mapping.UiModelMapper
import app.base.BaseMapper
import checkout.basket.BasketCoupons
import checkout.basket.BasketResponse
import checkout.basket.ShoppingCart
import checkout.basket.ShoppingCartItemGroup
import lists.asArrayList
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
import com.lcw.feature.checkout.domain.model.basket.SizeUiModel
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
import extensions.orZeroInt
import extensions.toDouble
import extensions.toIntOrDefault
import app.locale.LocalizedStrings
import app.mapper2.CheckoutMapper
import app.mapper2.ModelMapper
import extensions.orZeroLong
import app.util8.toCommaDecimal
import extensions.toLongOrZero

/**
 * Holds the two dependencies the mappings use. repository supplies toShoppingCart and
 * toOrderSummary, and stringResourceManager supplies getString and formatString for the
 * accessibility and size texts. mapDeliveryInfo, mapBasket and mapShoppingCart are suspend
 * functions and need a coroutine to call them. mapItemGroup is a plain function, so it can be
 * called directly, for example when one seller group is rebuilt on its own. The value passed to
 * BaseMapper is fixed here and is not taken from either constructor.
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
     * Builds the delivery step model. Each delivery type keeps its description, fee, fee text,
     * name, type code and a list of date groups, and each group lists its products by image and
     * id. A null response, a null type list or a null type entry still gives a model: the type
     * list is empty, or the type's fields come from the default helpers. A null deliveryInfo list
     * becomes an empty ArrayList through orEmpty and asArrayList. Each date group gets a content
     * description from its product count. For example, three products give formatArgs of "3" for
     * accessibilityProductCount, while a null product list gives an empty productList and whatever
     * orZeroInt makes of a null count.
     */
    suspend fun mapDeliveryInfo(deliveryInfoResponse: DeliveryInformationResponse?) = DeliveryInformation(
        deliveryTypeList = deliveryInfoResponse?.deliveryTypeDetails?.deliveryTypeList?.map { deliveryTypeDto ->
            DeliveryTypeUiModel(
                deliveryDescription = deliveryTypeDto?.deliveryDescription.orEmpty(),
                deliveryFee = deliveryTypeDto?.deliveryFee.toDouble(),
                deliveryName = deliveryTypeDto?.deliveryName.orEmpty(),
                deliveryInfo = deliveryTypeDto?.deliveryInfo?.map { infoDto ->
                    DeliveryInfoUiModel(
                        dateInfo = infoDto.dateInfo.orEmpty(),
                        isTinted = infoDto.isTinted.orFalse(),
                        productList = infoDto.products?.map { videoUrl ->
                            DeliveryInfoProductUiModel(
                                imageUrl = videoUrl.imageUrl.orEmpty(),
                                productId = videoUrl.productId.orZeroLong()
                            )
                        }?.toArrayList() ?: arrayListOf(), sellerInfo = infoDto.sellerInfo.orEmpty(),
                        title = infoDto.title.orEmpty(),
                        contentDescription = stringResourceManager.formatString(
                            resId = R.string.accessibilityProductCount,
                            formatArgs = arrayOf(
                                infoDto.products?.size.orZeroInt().toString()
                            )
                        )
                    )
                }.orEmpty().asArrayList(),
                deliveryFeeStr = deliveryTypeDto?.deliveryFeeStr.orEmpty(),
                type = deliveryTypeDto?.type.orZeroInt()
            )
        }?.toArrayList() ?: arrayListOf(),
        shoppingCart = repository.toShoppingCart(deliveryInfoResponse?.shoppingCart)
    )

    /**
     * Wraps the cart produced by mapShoppingCart together with the item count and the gift box
     * data. GiftBoxDataUiModel is always built, even when the response or its giftBoxData is null.
     * In that case callers get the flag from orFalse, empty warning texts and empty giftBox and
     * giftNote lists, and never a null object. The fee and the selected box and note ids come
     * through the same default helpers as every other field. Because mapShoppingCart runs first,
     * any failure in the cart mapping stops the call before the gift data is read.
     */
    suspend fun mapBasket(basketResponse: BasketResponse?) = BasketUiModel(
        shoppingCart = mapShoppingCart(basketResponse?.shoppingCart),
        shoppingCartItemCount = basketResponse?.shoppingCartItemCount.toIntOrDefault(),
        giftBoxData = GiftBoxDataUiModel(
            isGiftable = basketResponse?.giftBoxData?.isGiftable.orFalse(),
            specificProductForGiftBoxWarning = basketResponse?.giftBoxData?.specificProductForGiftBoxWarning.orEmpty(),
            unavailableForGiftBoxWarning = basketResponse?.giftBoxData?.unavailableForGiftBoxWarning.orEmpty(),
            priceAndGiftBoxWarning = basketResponse?.giftBoxData?.priceAndGiftBoxWarning.orEmpty(),
            giftBox = basketResponse?.giftBoxData?.giftBox?.map {
                // A null entry is kept as a box with id 0 and empty text, so
                // the list length always matches the response.
                GiftBoxUiModel(
                    productId = it?.productId.toLongOrZero(),
                    mediaPath = it?.mediaPath.orEmpty(),
                    title = it?.title.orEmpty()
                )
            }.orEmpty(),
            giftNote = basketResponse?.giftBoxData?.giftNote?.map {
                // Gift notes follow the same rule as gift boxes. A null entry becomes a note with
                // a default index and id and empty title and description, so positions in the list
                // still line up with the response's giftNote list.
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
     * Maps the whole cart. A null cart still gives a complete ShoppingCartUiModel with empty lists
     * and default values. The nested models strings, stockMessageList, reservationMessage and
     * promotionGiftProductModel are always built and never left null. Each amount text goes
     * through toCommaDecimal only when it is present and then through orEmpty, so a missing text
     * becomes "" without being formatted. The plain message lists are copied with map { it } into
     * new lists, so the UI model does not share a list instance with the response. The order
     * summary comes from repository.toOrderSummary and the coupons from toBasketCoupons.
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
            // Every seller group goes through mapItemGroup, including a null one, which becomes a
            // group with no items. The number and order of groups therefore match the response's
            // shoppingCartItemList.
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
                // Stock detail entries are read through it. without a null check on the entry
                // itself, and only their fields get defaults. sizeValue fills the
                // spaceBetweenTwoWord_android template using String.format in the default locale.
                // The item's size goes in first and the localized size word second. For example, a
                // size of "M" gives the template applied to "M" and then the size label, while a
                // missing size puts "" in the first slot.
                StockDetailsUiModel(
                    optionID = it.optionID.orZeroLong(),
                    modelID = it.modelID.orZeroLong(),
                    image = it.image.orEmpty(),
                    message = it.message.orEmpty(),
                    status = it.status.toLongOrZero(),
                    alertInStock = it.alertInStock.orFalse(),
                    size = it.size.orEmpty(),
                    height = it.height.orEmpty(),
                    productId = it.productId.toLongOrZero(),
                    stockCount = it.stockCount.orZeroInt(),
                    sizeValue = String.format(stringResourceManager.getString(R.string.spaceBetweenTwoWord_android),it.size.orEmpty(),stringResourceManager.getString(R.string.size))
                )
            }?.toArrayList() ?: arrayListOf(),
            productIds = shoppingCart?.stockMessageList?.productIds?.map {
                // Product ids are kept as Int values. A null id inside the list passes through
                // orZeroInt and is not dropped, so the list length stays the same as the
                // response's productIds.
                it.orZeroInt()
            }?.toArrayList() ?: arrayListOf(),
            isAnyItemLeft = shoppingCart?.stockMessageList?.isAnyItemLeft.orFalse()
        ),
        reservationMessage = ReservationMessageUiModel(
            message = shoppingCart?.reservationMessage?.message.orEmpty(),
            label = shoppingCart?.reservationMessage?.label.orEmpty()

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
        id = shoppingCart?.id.orZeroLong(),
        discountsIncludingShipping = shoppingCart?.discountsIncludingShipping.orZeroDouble(),
        discountsIncludingShippingStr = shoppingCart?.discountsIncludingShippingStr?.toCommaDecimal().orEmpty(),
        infoMessage = shoppingCart?.infoMessage.orEmpty(),
        sellerName = shoppingCart?.sellerName.orEmpty(),
        isMpStores = shoppingCart?.isMpStores.orFalse(),
        loyaltyBalanceStr = shoppingCart?.loyaltyBalanceStr?.toCommaDecimal().orEmpty(),
        promotionGiftProductModel = PromotionGiftProductModelUiModel(
            promotionGiftProductHygieneMessage = shoppingCart?.promotionGiftProductModel?.promotionGiftProductHygieneMessage.orEmpty(),
            promotionGiftProductSelectionInfoMessage = shoppingCart?.promotionGiftProductModel?.promotionGiftProductSelectionInfoMessage.orEmpty(),
            promotionGiftProducts = shoppingCart?.promotionGiftProductModel?.promotionGiftProducts?.map { product ->
                PromotionGiftProductsUiModel(
                    imageUrl = product.imageUrl.orEmpty(),
                    optionName = product.optionName.orEmpty(),
                    brandPropertyDescription = product.brandPropertyDescription.orEmpty(),
                    optionId = product.optionId.toLongOrZero(),
                    modelId = product.modelId.toLongOrZero(),
                    promotionProductDetails = product.promotionProductDetails?.map { details ->
                        // The response names no size of its own: the row's size holds the option's
                        // product and stock.
                        PromotionProductDetailsUiModel(
                            size = SizeUiModel(
                                0, arrayListOf(), details?.stock.toIntOrDefault() > 0,
                                details?.productId.toLongOrZero(), 0L, details?.stock.toIntOrDefault(),
                                details?.stock.toIntOrDefault(), details?.productId.toLongOrZero(), "", "", "", false
                            ),
                            optionId = details?.optionId.toLongOrZero(),
                            productId = details?.productId.toLongOrZero(),
                            stock = details?.stock.toIntOrDefault()
                        )
                    }?.toArrayList() ?: arrayListOf()
                )
            }?.toArrayList() ?: arrayListOf()
        ),
        slideDownWarningMessage = shoppingCart?.slideDownWarningMessage.orEmpty(),
        briroDexMessages = shoppingCart?.briroDexMessages?.map { it }?.toArrayList() ?: arrayListOf(),
        orderSummaryUiModel = repository.toOrderSummary(shoppingCart?.orderSummary),
        basketCoupons = toBasketCoupons(shoppingCart?.basketCoupons),
        suggestionListOnTheBasket = shoppingCart?.suggestionListOnTheBasket?.map {
            // Unlike the other nested lists, basket suggestions are copied field by field with no
            // defaults. sellerId, message, type and bgColor therefore keep any null the response
            // holds, while a missing list gives an empty arrayListOf().
            SuggestionListOnTheBasketUiModel(
            sellerId = it.sellerId,
            message = it.message,
            type = it.type,
                bgColor = it.bgColor
        )
        } ?: arrayListOf()
    )

    /**
     * Maps both coupon lists to the same CouponUIModel type and marks each coupon by the list it
     * came from, not by any field of the coupon. A null BasketCoupons gives an empty customerId
     * and two empty lists. A null entry in either list becomes a coupon with empty texts and false
     * flags, so each list's count matches the response.
     */
    private fun toBasketCoupons(basketCoupons: BasketCoupons?): BasketCouponsUIModel {
        // isApplicable is the only field that differs between the two mapping blocks below. A
        // field added to CouponUIModel has to be filled in both blocks to keep them the same.
        return BasketCouponsUIModel(
            customerId = basketCoupons?.customerId.orEmpty(),
            applicableCoupons = basketCoupons?.applicableCoupons?.map {
                // Coupons from applicableCoupons are marked applicable whatever their own
                // isApplied or isAutoApply values say. For example, an entry with isApplied false
                // and isAutoApply false still gets isApplicable true.
                CouponUIModel(
                    title = it?.title.orEmpty(),
                    couponCode = it?.couponCode.orEmpty(),
                    endDate = it?.endDate.orEmpty(),
                    offerText = it?.offerText.orEmpty(),
                    isAutoApply = it?.isAutoApply.orFalse(),
                    isApplied = it?.isApplied.orFalse(),
                    alertMessage = it?.alertMessage.orEmpty(),
                    isApplicable = true
                )
            }.orEmpty(),
            notApplicableCoupons = basketCoupons?.notApplicableCoupons?.map {
                // Coupons from notApplicableCoupons get isApplicable false, so code that merges
                // the two lists can still tell which list each coupon came from.
                CouponUIModel(
                    title = it?.title.orEmpty(),
                    couponCode = it?.couponCode.orEmpty(),
                    endDate = it?.endDate.orEmpty(),
                    offerText = it?.offerText.orEmpty(),
                    isAutoApply = it?.isAutoApply.orFalse(),
                    isApplied = it?.isApplied.orFalse(),
                    alertMessage = it?.alertMessage.orEmpty(),
                    isApplicable = false
                )
            }.orEmpty()
        )
    }

    /**
     * Maps one seller group. A null group gives empty items and suggestions, zero ids and an
     * unselected state. Null items inside the group are kept as default-filled item models, so the
     * item count always matches the response. The product event and amount info go to the static
     * mappers on ModelMapper and UiModelMapper, not to the instances passed to the secondary
     * constructor.
     */
    fun mapItemGroup(item: ShoppingCartItemGroup?): ShoppingCartItemGroupUiModel {
        // DiscountUiModel takes its 18 fields in the response's order, nulls passed through.
        return ShoppingCartItemGroupUiModel(
            items = item?.items?.map { shoppingCartItem ->
                ShoppingCartItemUiModel(
                    optionRef = shoppingCartItem?.optionRef.orZeroLong(),
                    brand = shoppingCartItem?.brand.orEmpty(),
                    categoryName = shoppingCartItem?.categoryName.orEmpty(),
                    color = shoppingCartItem?.color.orEmpty(),
                    colorCode = shoppingCartItem?.colorCode.orEmpty(),
                    currencySymbol = shoppingCartItem?.currencySymbol.orEmpty(),
                    discountMessages = shoppingCartItem?.discountMessages?.map { it.orEmpty() }?.toArrayList()
                        ?: arrayListOf(),
                    discountRatio = shoppingCartItem?.discountRatio.toDouble(),
                    fabric = shoppingCartItem?.fabric.orEmpty(),
                    height = shoppingCartItem?.height.orEmpty(),
                    deliveryType = shoppingCartItem?.deliveryType,
                    icon = shoppingCartItem?.icon.orEmpty(),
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
                    pattern = shoppingCartItem?.pattern.orEmpty(),
                    productGroup = shoppingCartItem?.productGroup.orEmpty(),
                    productId = shoppingCartItem?.productId.orZeroLong(),
                    quantity = shoppingCartItem?.quantity.orZeroInt(),
                    returnableMessage = shoppingCartItem?.returnableMessage.orEmpty(),
                    returnableDetailMessage = shoppingCartItem?.returnableDetailMessage.orEmpty(),
                    sellerId = shoppingCartItem?.sellerId.orZeroLong(),
                    sellerName = shoppingCartItem?.sellerName.orEmpty(),
                    shoppingCartItemId = shoppingCartItem?.shoppingCartItemId.orZeroLong(),
                    size = shoppingCartItem?.size.orEmpty(),
                    stock = shoppingCartItem?.stock.orZeroInt(),
                    stockAlertText = shoppingCartItem?.stockAlertText.orEmpty(),
                    title = shoppingCartItem?.title.orEmpty(),
                    isPreOrder = shoppingCartItem?.isPreOrder.orFalse(),
                    isChangeableItem = shoppingCartItem?.isChangeableItem.orFalse(),
                    isDeletableItem = shoppingCartItem?.isDeletableItem.orFalse(),
                    isSelectableItem = shoppingCartItem?.isSelectableItem.orFalse(),
                    isSelectedItem = shoppingCartItem?.isSelectedItem.orFalse(),
                    isSwipeAnimationShown = false,
                    productEventInfoUiModel = ModelMapper.mapProductEventInfo(shoppingCartItem?.productEventInfo),
                    amountInfoUiModel = UiModelMapper.toAmountInfo(shoppingCartItem?.amountInfo),
                    price = shoppingCartItem?.price.toDouble(),
                    discounts = shoppingCartItem?.discounts?.map { discount ->
                        DiscountUiModel(
                            discount?.ownerId,
                            discount?.discountAmount,
                            discount?.description,
                            discount?.discountId,
                            discount?.discountType,
                            discount?.status,
                            discount?.campaignProcessorId,
                            discount?.discountCode,
                            discount?.discountSourceId,
                            discount?.trackingId,
                            discount?.campaignEngine,
                            discount?.sellerId,
                            discount?.lcwCostAmount,
                            discount?.sellerCostAmount,
                            discount?.sellerDeserveRate,
                            discount?.fmDiscountAmount,
                            discount?.lowestPrice,
                            discount?.isShowed
                        )
                    }.orEmpty()
                )
            }?.toArrayList() ?: arrayListOf(),
            sellerId = item?.sellerId.orZeroLong(),
            sellerTotalQuantity = item?.sellerTotalQuantity.orZeroInt(),
            sellerName = item?.sellerName.orEmpty(),
            suggestionList = item?.suggestionList?.map {
                // Each suggestion keeps its seller id, message, type and parameters; a null entry
                // gives 0 and empty values.
                ShoppingCartSuggestionUiModel(
                    message = it?.message.orEmpty(),
                    sellerId = it?.sellerId.orZeroLong(),
                    type = it?.type.orEmpty(),
                    parameters = it?.parameters ?: HashMap()
                )
            }?.toArrayList() ?: arrayListOf(),
            isSellerSelected = item?.isSellerSelected.orFalse(),
            sellerSelectedItemCount = item?.sellerSelectedItemCount.orZeroInt(),
            headerTitle = item?.headerTitle.orEmpty()
        )
    }
}
