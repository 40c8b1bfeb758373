/*
 * Turns checkout network responses into UI models: the shopping cart with its order summary and
 * stock messages, order detail and cancel-order results with their shipments, items, payment and
 * refund parts, and a resend result. Nullable fields become defaults from the extension helpers,
 * empty strings or empty lists, so the UI models are built even from a null response. Top-level
 * methods hand each sub-object to a narrower mapper, and the order-level info and payment data are
 * passed down into every shipment and item. Instance methods reach their collaborators by casting
 * two Any fields, set by whichever constructor built the object. The companion functions use
 * neither field.
 */
package app.mapper2

import app.amount.mapping.UiModelMapper
import mapper.CheckoutMapper as BasketCheckoutMapper
import app.product.mapping.CommentSummaryMapper
import checkout.basket.StockMessage
import checkout.basket.ShoppingCart
import checkout.basket.ShoppingCartItem
import app.checkout.ordersummary.OrderSummaryDto
import app.checkout.ordersummary.OrderSummaryItemDto
import checkout.orderdetail.ConsolidatedOrderDto
import checkout.orderdetail.PriteRixModelDto
import checkout.orderdetail.OrderDetailResponse
import checkout.orderdetail.OrderInfoDetailDto
import checkout.orderdetail.OrderPaymentDetailDto
import checkout.orderdetail.OrderRefundDetailDto
import checkout.orderdetail.QrResultDto
import checkout.orderdetail.RefundEventDto
import checkout.orderdetail.ReturnableWarningMessageDto
import checkout.orderdetail.ShipmentDetailDto
import checkout.orderdetail.ShipmentDto
import checkout.orderdetail.ShipmentItemDto
import app.resend.dto.PreResendPriteRixResponse
import app.cancel.dto.CancelOrderResponse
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
import com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ConsolidatedOrderUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.CreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.PriteRixModelUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRecipientDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderTypeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundClickEventUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundEventUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ReturnableWarningMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentComponentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateTypeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.cancelorder.CancelOrder
import com.lcw.feature.checkout.domain.model.orderdetail.resenddigitalcard.PreResendPriteRixUiModel
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel
import com.lcw.feature.precheckout.domain.model.home.SubMenuItemUiModel
import com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel
import com.belrator.android.R
import lists.asArrayList
import lists.toArrayList
import extensions.orZeroInt
import extensions.orZeroLong
import extensions.orFalse
import extensions.toDoubleOrDefault
import extensions.toDoubleOrZero
import extensions.toIntOrDefault
import extensions.toIntOrZero
import numbers.orNegativeOne
import extensions.orZero
import app.util8.toCommaDecimal
import app.config2.ConfigRepository
import analytics.events.FeatureFlagReader
import app.locale.LocalizedStrings

/**
 * Holds only the two fields below, each written once by a constructor and afterwards read only
 * through casts. Which constructor ran therefore decides which methods can finish.
 */
class CheckoutMapper {

    // The string resource manager, or the comment mapper, depending on the constructor used.
    private val textOrCommentSource: Any

    // The toggle manager, or the config manager, depending on the constructor used.
    private val flagOrConfigSource: Any

    /**
     * Puts a FeatureFlagReader in flagOrConfigSource and LocalizedStrings in textOrCommentSource.
     * The flag reads and the stock-size formatting find their types here, while mapShipmentItems
     * casts textOrCommentSource to CommentSummaryMapper instead.
     */
    constructor(
        uiModelMapper: ModelMapper,
        modelMapper: UiModelMapper,
        toggleManager: FeatureFlagReader,
        stringResourceManager: LocalizedStrings,
    ) {
        this.flagOrConfigSource = toggleManager
        this.textOrCommentSource = stringResourceManager
    }

    /**
     * Stores a ConfigRepository where the flag reads cast to FeatureFlagReader. An instance from
     * here fits paths that read no flag, such as toShoppingCart when the order summary list is
     * null or empty.
     */
    constructor(
        stringResourceManager: LocalizedStrings,
        configManager: ConfigRepository,
    ) {
        this.textOrCommentSource = stringResourceManager
        this.flagOrConfigSource = configManager
    }

    /**
     * Keeps the comment mapper and the flag reader, which are the two types the order detail,
     * cancel order and shipment item paths cast to. mapStockMessage casts the same
     * textOrCommentSource field to LocalizedStrings, and toShoppingCart always calls it.
     */
    constructor(
        basketCheckoutMapper: BasketCheckoutMapper,
        modelMapper: UiModelMapper,
        uiModelMapper: ModelMapper,
        commentMapper: CommentSummaryMapper,
        toggleManager: FeatureFlagReader,
    ) {
        this.textOrCommentSource = commentMapper
        this.flagOrConfigSource = toggleManager
    }

    /**
     * cargoMessage is always empty here. isGiftBoxEnabled comes from the response, while
     * isSummaryActionAvailable comes from the gift box feature flag, read again for every item
     * mapped. The two are independent, so a check may need both.
     */
    suspend fun toOrderSummaryItem(dto: OrderSummaryItemDto): OrderSummaryItemUiModel {

        // A missing detailSummary still gives a non-null DetailSummaryUiModel with an empty colour
        // string and an empty list. Null titles and values inside the list become empty strings
        // entry by entry.
        return OrderSummaryItemUiModel(
            detailSummary = DetailSummaryUiModel(
                detailBackgroundColor = dto.detailSummary?.detailBackgroundColor ?: "",
                detailSummaryList = dto.detailSummary?.detailSummaryList?.map { item ->
                    DetailSummaryItemUiModel(
                        detailTitle = item.detailTitle ?: "",
                        detailValue = item.detailValue ?: ""
                    )
                }?.asArrayList() ?: arrayListOf()
            ),
            summaryTitle = dto.summaryTitle ?: "",
            summaryType = dto.summaryType.toIntOrZero(),
            summaryValue = dto.summaryValue ?: "",
            cargoMessage = "",
            isGiftBoxEnabled = dto.isGiftBoxEnabled.orFalse(),
            isSummaryActionAvailable = (flagOrConfigSource as FeatureFlagReader).isFlagEnabled("isGiftBoxEnabled")
        )

    }

    /**
     * Items go through toOrderSummaryItem one at a time inside the inline map, so the suspend
     * calls and their flag reads run in sequence. A non-empty orderSummaryList therefore needs a
     * stored FeatureFlagReader, while a null dto or a null list needs none.
     */
    suspend fun toOrderSummary(dto: OrderSummaryDto?): OrderSummaryUiModel {

        // Null message entries are kept as empty strings rather than dropped. For example, ["a",
        // null] maps to ["a", ""], so positions match the response.
        return OrderSummaryUiModel(
            orderSummaryList = dto?.orderSummaryList?.map { item ->
                toOrderSummaryItem(item)
            }?.toArrayList() ?: arrayListOf(),
            orderSummaryMessages = dto?.orderSummaryMessages?.map { message -> message ?: "" }?.asArrayList()
                ?: arrayListOf(),
            purchaseAmountTitle = dto?.purchaseAmountTitle ?: "",
            purchaseAmountValue = dto?.purchaseAmountValue ?: "",
            taxInfoMessage = dto?.taxInfoMessage ?: "",
            totalDiscountTitle = dto?.totalDiscountTitle ?: "",
            totalDiscountValue = dto?.totalDiscountValue ?: ""
        )

    }

    /**
     * Arguments are named after ShoppingCartUiModel's parameters; those the response does not
     * carry keep the model's defaults. A null cart gives zeros, empty strings and lists, and
     * false. Amount strings pass through toCommaDecimal only when present; missing ones become ""
     * without conversion.
     */
    suspend fun toShoppingCart(cart: ShoppingCart?): ShoppingCartUiModel {
        // A null group entry is not dropped: group?. turns it into an empty
        // ShoppingCartItemGroupUiModel, so [g1, null] yields two groups. Suggestions are passed by
        // position, so reordering ShoppingCartSuggestionUiModel's parameters would silently swap
        // message and type. stockMessageList always goes through mapStockMessage, even for a null
        // cart. orderSummaryUiModel goes through toOrderSummary, so a cart with summary items also
        // needs the flag reader.
        return ShoppingCartUiModel(
            netAmount = cart?.netAmount.toDoubleOrZero(),
            netAmountStr = cart?.netAmountStr?.toCommaDecimal() ?: "",
            shoppingCartId = cart?.shoppingCartId.orZero(),
            grandTotal = cart?.grandTotal.toDoubleOrZero(),
            discountMessages = cart?.discountMessages?.map { it }?.asArrayList() ?: arrayListOf(),
            shoppingCartItemList = cart?.shoppingCartItemList?.map { group ->
                ShoppingCartItemGroupUiModel(
                    items = group?.items?.map { item ->
                        toShoppingCartItem(
                            item
                        )
                    }?.asArrayList() ?: arrayListOf(),
                    sellerId = group?.sellerId.orZero(),
                    sellerTotalQuantity = group?.sellerTotalQuantity.toIntOrDefault(),
                    sellerName = group?.sellerName ?: "",
                    suggestionList = group?.suggestionList?.map { suggestion ->
                        ShoppingCartSuggestionUiModel(
                            suggestion?.sellerId.orZero(),
                            suggestion?.message ?: "",
                            suggestion?.type ?: ""
                        )
                    }?.asArrayList() ?: arrayListOf(),
                    isSellerSelected = group?.isSellerSelected.orFalse(),
                    sellerSelectedItemCount = group?.sellerSelectedItemCount.toIntOrDefault(),
                    headerTitle = group?.headerTitle ?: ""
                )
            }?.asArrayList()
                ?: arrayListOf(),
            shippingPrice = cart?.shippingPrice.toDoubleOrZero(),
            warningMessages = cart?.warningMessages?.map { it }?.asArrayList() ?: arrayListOf(),
            totalStr = cart?.totalStr?.toCommaDecimal() ?: "",
            grandTotalStr = cart?.grandTotalStr?.toCommaDecimal() ?: "",
            total = cart?.total.toDoubleOrZero(),
            subTotalStr = cart?.subTotalStr?.toCommaDecimal() ?: "",
            totalDiscountStr = cart?.totalDiscountStr?.toCommaDecimal() ?: "",
            shippingPriceStr = cart?.shippingPriceStr?.toCommaDecimal() ?: "",
            cashOnDeliveryPriceStr = cart?.cashOnDeliveryPriceStr?.toCommaDecimal() ?: "",
            cashOnDeliveryPrice = cart?.cashOnDeliveryPrice.toDoubleOrZero(),
            subTotal = cart?.subTotal.toDoubleOrZero(),
            totalDiscount = cart?.totalDiscount.toDoubleOrZero(),
            minimumOrderAmount = cart?.minimumOrderAmount.toDoubleOrZero(),
            campaignMessagesWithHtml = cart?.campaignMessagesWithHtml?.map { it }?.asArrayList() ?: arrayListOf(),
            cargoProgressMessages = cart?.cargoProgressMessages?.map { it }?.asArrayList() ?: arrayListOf(),
            cargoProgressVisible = cart?.cargoProgressVisible.orFalse(),
            isCouponApplied = cart?.isCouponApplied.orFalse(),
            currencySymbol = cart?.currencySymbol ?: "",
            strings = StringsShoppingUiModel(
                shoppingCartInfo = cart?.strings?.shoppingCartInfo ?: ""
            ),
            doesHaveStockMessage = cart?.doesHaveStockMessage.orFalse(),
            doesHaveReservationMessage = cart?.doesHaveReservationMessage.orFalse(),
            stockMessageList = mapStockMessage(cart?.stockMessageList),
            reservationMessage = ReservationMessageUiModel(
                message = cart?.reservationMessage?.message ?: "",
                label = cart?.reservationMessage?.label ?: ""
            ),
            masterPassDiscount = cart?.masterPassDiscount.toDoubleOrZero(),
            masterPassDiscountStr = cart?.masterPassDiscountStr?.toCommaDecimal() ?: "",
            masterPassDiscountDescriptionStr = cart?.masterPassDiscountDescriptionStr?.toCommaDecimal() ?: "",
            easyToReturnMessage = cart?.easyToReturnMessage ?: "",
            genericStockNotificationMessage = cart?.genericStockNotificationMessage ?: "",
            usableRefundMoneyBalance = cart?.usableRefundMoneyBalance.toDoubleOrZero(),
            usableRefundMoneyBalanceStr = cart?.usableRefundMoneyBalanceStr?.toCommaDecimal() ?: "",
            availableRefundMoneyWalletBalance = cart?.availableRefundMoneyWalletBalance.toDoubleOrZero(),
            installmentWarning = cart?.installmentWarning?.toCommaDecimal() ?: "",
            totalQuantity = cart?.totalQuantity.toIntOrZero(),
            orderSummaryUiModel = toOrderSummary(cart?.orderSummary)
        )
    }

    /**
     * The cast sits at the top, so even a null dto needs a constructor that stores
     * LocalizedStrings. Each stock detail's size label comes from a format pattern resource, with
     * the size first and the localized word for size second. A missing size fills the first slot
     * with an empty string. String.format here uses the default locale. Missing numbers become 0.
     */
    private fun mapStockMessage(dto: StockMessage?): StockMessageUiModel {
        val stringResourceManager = textOrCommentSource as LocalizedStrings
        // Each stock detail calls getString twice and formats once, so the resources are looked up
        // per detail. Details are read without ?., so the list's element type is non-null. Null
        // product ids are not dropped but replaced through orZeroInt, which keeps productIds the
        // same length as in the response.
        return StockMessageUiModel(
            headerText = dto?.headerText ?: "",
            headerDetailText = dto?.headerDetailText ?: "",
            infoText = dto?.infoText ?: "",
            infoHTMLText = dto?.infoHTMLText ?: "",
            alertInStock = dto?.alertInStock.orFalse(),
            stockDetails = dto?.stockDetails?.map { detail ->
                StockDetailsUiModel(
                    optionID = detail.optionID.orZeroLong(),
                    modelID = detail.modelID.orZeroLong(),
                    image = detail.image ?: "",
                    message = detail.message ?: "",
                    status = detail.status.orZeroLong(),
                    alertInStock = detail.alertInStock.orFalse(),
                    size = detail.size ?: "",
                    height = detail.height ?: "",
                    productId = detail.productId.orZeroLong(),
                    stockCount = detail.stockCount.orZeroInt(),
                    sizeValue = String.format(
                        stringResourceManager.getString(R.string.spaceBetweenTwoWord_android),
                        detail.size ?: "",
                        stringResourceManager.getString(R.string.size)
                    )
                )
            }?.asArrayList() ?: arrayListOf(),
            productIds = dto?.productIds?.map { it.orZeroInt() }?.asArrayList() ?: arrayListOf(),
            isAnyItemLeft = dto?.isAnyItemLeft.orFalse(),
        )
    }

    /**
     * Arguments are named after ShoppingCartItemUiModel's parameters; those the response does not
     * carry keep the model's defaults. quantity, productId, sellerId, modelId and optionId default
     * to -1.
     */
    private fun toShoppingCartItem(item: ShoppingCartItem?): ShoppingCartItemUiModel {
        // The amount and event info are built by calls on the UiModelMapper and ModelMapper names
        // themselves, not on the constructor parameters. They receive null when the item or its
        // sub-object is missing, so their own defaults decide the result.
        return ShoppingCartItemUiModel(
            shoppingCartItemId = item?.shoppingCartItemId.orZero(),
            title = item?.title ?: "",
            modelTitle = item?.modelTitle ?: "",
            size = item?.size ?: "",
            price = item?.price.toDoubleOrDefault(),
            optionId = item?.optionId.orNegativeOne(),
            productId = item?.productId.orNegativeOne(),
            quantity = item?.quantity.orNegativeOne(),
            sellerName = item?.sellerName ?: "",
            sellerId = item?.sellerId.orNegativeOne(),
            modelId = item?.modelId.orNegativeOne(),
            modelCode = item?.modelCode ?: "",
            categoryName = item?.categoryName ?: "",
            productEventInfoUiModel = ModelMapper.mapProductEventInfo(item?.productEventInfo),
            amountInfoUiModel = UiModelMapper.toAmountInfo(item?.amountInfo),
        )
    }

    /**
     * Uses the same helpers as toOrderDetail, but builds no contracts and reads no billing-address
     * flag, so isBillingAddressSelectable keeps the model's default. mapShipments still reads a
     * flag once for every shipment present.
     */
    suspend fun toCancelOrder(response: CancelOrderResponse?): CancelOrder {
        // Read once so every part below works from the same nullable detail. A null response sends
        // each part to its defaults, and the result has empty lists and default-filled sub-models.
        val orderDetail = response?.orderDetail
        // Inside the map lambda, orderDetail is smart-cast to non-null because
        // orderShipmentDetails was reached through it. Each group receives the order-level info
        // and payment detail, so every shipment and item repeats them.
        return CancelOrder(
            successMessage = response?.successMessage ?: "",
            orderInfoDetail = mapOrderInfo(orderDetail?.orderInfoDetail),
            shipmentDetails = orderDetail?.orderShipmentDetails?.map { groupDto ->
                OrderShipmentDetailUiModel(
                    shipmentUiModels = mapShipments(
                        groupDto.shipments,
                        orderDetail.orderInfoDetail,
                        orderDetail.orderPaymentDetail
                    ),
                    shipmentId = groupDto.shipmentId.orNegativeOne()
                )
            } ?: emptyList(),
            recipientDetail = OrderRecipientDetailUiModel(
                orderAddressChangeableType = orderDetail?.orderRecipientDetail?.orderAddressChangeableType
                    ?: "",
                deliveryMethodId = orderDetail?.orderRecipientDetail?.deliveryMethodId.orNegativeOne(),
                shippingAddress = BasketCheckoutMapper.toAddressUiModel(orderDetail?.orderRecipientDetail?.shippingAddress),
                billingAddress = BasketCheckoutMapper.toAddressUiModel(orderDetail?.orderRecipientDetail?.billingAddress),
                priteRixModel = mapPriteRix(orderDetail?.orderRecipientDetail?.priteRixModel),
            ),
            paymentDetail = mapPaymentDetail(
                orderDetail?.orderPaymentDetail,
                orderDetail?.orderInfoDetail?.consolidatedOrder
            ),
            refundDetail = mapRefundDetail(orderDetail?.orderRefundDetail),
        )
    }

    /**
     * Assembles the same parts as toCancelOrder, plus the billing-address flag and the contracts.
     * The flag is read on every call, even for a null response, so this method always needs a
     * stored FeatureFlagReader.
     */
    suspend fun toOrderDetail(response: OrderDetailResponse?): OrderDetail {
        // email comes from the response itself, while every other part comes from orderDetail.
        val orderDetail = response?.orderDetail
        // Contract items keep every entry and map type through toIntOrZero. A missing contracts
        // block gives an empty header and an empty list rather than a null model.
        return OrderDetail(
            email = response?.email ?: "",
            orderInfoDetailUiModel = mapOrderInfo(orderDetail?.orderInfoDetail),
            orderShipmentDetailUiModels = orderDetail?.orderShipmentDetails?.map { groupDto ->
                OrderShipmentDetailUiModel(
                    shipmentUiModels = mapShipments(
                        groupDto.shipments,
                        orderDetail.orderInfoDetail,
                        orderDetail.orderPaymentDetail
                    ),
                    shipmentId = groupDto.shipmentId.orNegativeOne()
                )
            } ?: emptyList(),
            orderRecipientDetail = OrderRecipientDetailUiModel(
                orderAddressChangeableType = orderDetail?.orderRecipientDetail?.orderAddressChangeableType
                    ?: "",
                deliveryMethodId = orderDetail?.orderRecipientDetail?.deliveryMethodId.orNegativeOne(),
                shippingAddress = BasketCheckoutMapper.toAddressUiModel(orderDetail?.orderRecipientDetail?.shippingAddress),
                billingAddress = BasketCheckoutMapper.toAddressUiModel(orderDetail?.orderRecipientDetail?.billingAddress),
                priteRixModel = mapPriteRix(orderDetail?.orderRecipientDetail?.priteRixModel),
                isBillingAddressSelectable = (flagOrConfigSource as FeatureFlagReader).isFlagEnabled(flagName = "isBillingAddressSelectable"),
            ),
            orderPaymentDetail = mapPaymentDetail(
                orderDetail?.orderPaymentDetail,
                orderDetail?.orderInfoDetail?.consolidatedOrder
            ),
            orderRefundDetail = mapRefundDetail(orderDetail?.orderRefundDetail),
            orderContractsDetail = OrderContractsDetailUiModel(
                headerTitle = orderDetail?.orderContractsDetail?.contracts?.headerTitle ?: "",
                items = orderDetail?.orderContractsDetail?.contracts?.items?.map { item ->
                    OrderContractsItemUiModel(
                        type = item.type.toIntOrZero(),
                        title = item.title ?: ""
                    )
                }
                    ?: emptyList()
            )
        )
    }

    /**
     * dto supplies the orderId and orderNumber shared by every shipment in the list, and
     * paymentDto is passed unchanged to mapShipmentItems. The seller-info flag is read once per
     * shipment, so three shipments read it three times. A null list returns emptyList without
     * reading it.
     */
    suspend fun mapShipments(
        items: List<ShipmentDto>?,
        dto: OrderInfoDetailDto?,
        paymentDto: OrderPaymentDetailDto?
    ): List<ShipmentUiModel> {
        // filterNotNull drops null item entries before mapping, so [a, null, b] gives two item
        // models. For rmaCode, a null, empty or whitespace-only value becomes "0": "  " gives "0",
        // and "R12" stays "R12". refundClickEvent keeps null fields as they are. A missing
        // qrResult is replaced by QrResultDto() so that mapQrResult gets an object. orderId here
        // uses orZeroLong, while mapOrderInfo uses orNegativeOne for the same field.
        return items?.map { item ->
            ShipmentUiModel(
                sellerName = item.sellerName ?: "",
                shipmentNumber = item.shipmentNumber ?: "",
                deliveryAnnouncement = item.deliveryAnnouncement ?: "",
                shipmentDetail = mapShipmentDetail(item.shipmentDetail),
                shipmentItems = mapShipmentItems(item.shipmentItems?.filterNotNull(), paymentDto, dto),
                rejectedReturnItems = mapShipmentItems(item.rejectedReturnItems?.filterNotNull(), paymentDto, dto),
                shipmentId = item.shipmentId.orNegativeOne(),
                sellerId = item.sellerId.orNegativeOne(),
                isEstimatedDateActive = item.isEstimatedDateActive.orFalse(),
                cargoCompanyId = item.cargoCompanyId.orNegativeOne(),
                cargoCompanyName = item.cargoCompanyName ?: "",
                cargoCompanyTrackingUrl = item.trackingUrl ?: "",
                returnCargoCompanyTrackingUrl = item.rmaCodeStr ?: "",
                rmaCode = item.rmaCode?.run { if (isBlank()) null else this } ?: "0",
                isSellerStore = item.isSellerStore.orFalse(),
                isSellerInfoShownEnabled = (flagOrConfigSource as FeatureFlagReader).isFlagEnabled(flagName = "isSellerInfoShownEnabled"),
                warehouseId = item.warehouseId.orNegativeOne(),
                isBillingActive = item.isBillingActive.orFalse(),
                returnId = item.returnId.orNegativeOne(),
                shipToBillingAddress = item.shipToBillingAddress.orFalse(),
                orderType = OrderTypeUiModel(
                    typeCode = item.orderType?.typeCode.toIntOrZero(),
                    value = item.orderType?.value ?: "",
                    key = item.orderType?.key ?: ""
                ),
                orderId = dto?.orderId.orZeroLong(),
                orderNumber = dto?.orderNumber ?: "",
                shipmentPopupMessage = item.shipmentPopupMessage ?: "",
                refundClickEvent = RefundClickEventUiModel(
                    action = item.refundClickEvent?.action,
                    pageUrl = item.refundClickEvent?.pageUrl,
                    category = item.refundClickEvent?.category
                ),
                refundEventModel = mapRefundEvent(item.refundEventModel),
                isVisibleQrCode = item.isVisibleQRCode.orFalse(),
                qrResultUiModel = mapQrResult(item.qrResult ?: QrResultDto())
            )
        } ?: emptyList()
    }
    /**
     * A null dto or a null sub-object still produces non-null component, state message and
     * last-state models, with false flags and empty strings. Null entries in shipmentStateTypes
     * become empty state models in place rather than being removed, which keeps their positions
     * matching the response.
     */
    private fun mapShipmentDetail(dto: ShipmentDetailDto?): ShipmentDetailUiModel {
        return ShipmentDetailUiModel(
            shipmentComponent = ShipmentComponentUiModel(
                isCancellable = dto?.shipmentComponent?.isCancellable.orFalse(),
                isReturnable = dto?.shipmentComponent?.isReturnable.orFalse(),
                isDownloadBillingActive = dto?.shipmentComponent?.isDownloadBillingActive.orFalse(),
                isReshippable = dto?.shipmentComponent?.isReshippable.orFalse(),
                isWelteNixActive = dto?.shipmentComponent?.isWelteNixActive.orFalse(),
                isDortaVanCancellable = dto?.shipmentComponent?.isDortaVanCancellable.orFalse(),
                isReturnCancellable = dto?.shipmentComponent?.isReturnCancellable.orFalse(),
            ),
            shipmentStateMessage = ShipmentStateMessageUiModel(
                iconUrl = dto?.shipmentStateMessage?.iconUrl ?: "",
                text = dto?.shipmentStateMessage?.text ?: "",
                colorCode = dto?.shipmentStateMessage?.colorCode ?: "",
                isActive = dto?.shipmentStateMessage?.isActive.orFalse()
            ),
            lastShipmentStateType = ShipmentStateTypeUiModel(
                colorCode = dto?.lastShipmentStateType?.colorCode ?: "",
                iconUrl = dto?.lastShipmentStateType?.iconUrl ?: "",
                text = dto?.lastShipmentStateType?.text ?: "",
                isActive = dto?.lastShipmentStateType?.isActive.orFalse()
            ),
            shipmentStateTypes = dto?.shipmentStateTypes?.map { stateType ->
                ShipmentStateTypeUiModel(
                    colorCode = stateType?.colorCode ?: "",
                    iconUrl = stateType?.iconUrl ?: "",
                    text = stateType?.text ?: "",
                    isActive = stateType?.isActive.orFalse()
                )
            } ?: emptyList()
        )
    }

    /**
     * Every item gets the whole order's payment detail, mapped again per item through
     * mapPaymentDetail, and its evaluation through a CommentSummaryMapper cast. A list of n items
     * therefore runs n payment mappings and n casts. A null list returns emptyList and performs no
     * cast.
     */
    fun mapShipmentItems(
        items: List<ShipmentItemDto>?,
        dto: OrderPaymentDetailDto?,
        orderDetailInfoDto: OrderInfoDetailDto?
    ): List<ShipmentItemUiModel> {
        // The four warning fields share mapReturnableWarning because they have the same shape. A
        // missing warning becomes an inactive model with empty strings, not null.
        return items?.map { item ->
            ShipmentItemUiModel(
                productId = item.productId.orNegativeOne(),
                icon = item.icon ?: "",
                brandName = item.brandName ?: "",
                newBrandName = item.newBrandName ?: "",
                discountMessage = item.discountMessage ?: "",
                modelId = item.modelId.orNegativeOne(),
                optionId = item.optionId.orNegativeOne(),
                modelTitle = item.modelTitle ?: "",
                size = item.size ?: "",
                isReturnable = item.isReturnable.orFalse(),
                hasDiscounted = item.hasDiscounted.orFalse(),
                isStoreReturnable = item.isStoreReturnable.orFalse(),
                isEcommerceReturnable = item.isEcommerceReturnable.orFalse(),
                returnPeriod = item.returnPeriod.toIntOrZero(),
                quantity = item.quantity.toIntOrZero(),
                unitPrice = item.unitPrice.toDoubleOrZero(),
                unitPriceStr = item.unitPriceStr ?: "",
                salePrice = item.salePrice.toDoubleOrZero(),
                salePriceStr = item.salePriceStr ?: "",
                status = item.status.toIntOrZero(),
                isCommented = item.isCommented.orFalse(),
                hasAnyComment = item.hasAnyComment.orFalse(),
                orderItemId = item.orderItemId.orNegativeOne(),
                returnableWarningMessage = mapReturnableWarning(item.returnableWarningMessage),
                unReturnableWarningMessage = mapReturnableWarning(item.unReturnableWarningMessage),
                expiredCommentMessage = mapReturnableWarning(item.expiredCommentMessage),
                outOfStockMessage = mapReturnableWarning(item.outOfStockMessage),
                rejectedReason = item.rejectedReason ?: "",
                returnReason = item.returnReason ?: "",
                isClickable = item.isClickable.orFalse(),
                amountInfoUiModel = UiModelMapper.toAmountInfo(item.amountInfo),
                productEventInfoUiModel = ModelMapper.mapProductEventInfo(item.productEventInfo),
                orderPaymentDetail = mapPaymentDetail(dto, orderDetailInfoDto?.consolidatedOrder),
                evaluationUiModel = (textOrCommentSource as CommentSummaryMapper).toEvaluationUiModel(item.searchCommentModel),
            )
        } ?: emptyList()
    }

    /**
     * These functions read neither instance field, so they carry no constructor precondition and
     * can be called on the class name. The instance methods above call them for the order info,
     * recipient, payment, refund and warning parts.
     */
    companion object {
        /**
         * The order id defaults to -1 when missing, not 0. A missing consolidated order gives a model
         * whose four strings are all empty, not a null model.
         */
        fun mapOrderInfo(dto: OrderInfoDetailDto?): OrderInfoDetailUiModel {
            return OrderInfoDetailUiModel(
                customerId = dto?.customerId.orZeroLong(),
                orderDate = dto?.orderDate ?: "",
                orderId = dto?.orderId.orNegativeOne(),
                orderNumber = dto?.orderNumber ?: "",
                orderDateStr = dto?.orderDateStr ?: "",
                isPelsaBex = dto?.isPelsaBex.orFalse(),
                orderSummary = dto?.orderSummary ?: "",
                orderDetailMessages = dto?.orderDetailMessages?.map { message ->
                    ShipmentStateMessageUiModel(
                        iconUrl = message?.iconUrl ?: "",
                        text = message?.text ?: "",
                        colorCode = message?.colorCode ?: "",
                        isActive = message?.isActive.orFalse()
                    )
                } ?: emptyList(),
                totalOrderPrice = dto?.totalOrderPrice.toDoubleOrZero(),
                totalOrderPriceStr = dto?.totalOrderPriceStr ?: "",
                refundedAmount = dto?.refundedAmount.toDoubleOrZero(),
                refundedAmountStr = dto?.refundedAmountStr ?: "",
                consolidatedOrder = ConsolidatedOrderUiModel(
                    consolidatedShipmentNumber = dto?.consolidatedOrder?.consolidatedShipmentNumber
                        ?: "",
                    consolidatedOrderNumber = dto?.consolidatedOrder?.consolidatedOrderNumber ?: "",
                    consolidatedCancelOrderMessage = dto?.consolidatedOrder?.consolidatedCancelOrderMessage
                        ?: "",
                    message = dto?.consolidatedOrder?.message ?: ""
                ),
                showDortavanInfoPopup = dto?.showDortavanInfoPopup.orFalse()
            )
        }

        /**
         * Both toOrderDetail and toCancelOrder use this for the recipient detail. A null model
         * gives empty strings and isActiveReSend false.
         */
        fun mapPriteRix(dto: PriteRixModelDto?): PriteRixModelUiModel {
            return PriteRixModelUiModel(
                senderFullName = dto?.senderFullName ?: "",
                email = dto?.email ?: "",
                phoneNumber = dto?.phoneNumber ?: "",
                priteRixInfoMessage = dto?.priteRixInfoMessage ?: "",
                iconUrl = dto?.iconUrl ?: "",
                isActiveReSend = dto?.isActiveReSend.orFalse()
            )
        }

        /**
         * Unlike the other mappers, this keeps nulls: a missing response or result leaves all
         * three fields null.
         */
        internal fun mapPreResendPriteRix(dto: PreResendPriteRixResponse?): PreResendPriteRixUiModel {
            return PreResendPriteRixUiModel(
                otpControlAvailable = dto?.result?.otpControlAvailable,
                isSuccess = dto?.result?.isSuccess,
                message = dto?.result?.message
            )
        }

        /**
         * The consolidated order only sets isConsolidatedOrderNumber, which is true just for a
         * non-empty number: a null order gives false, "" gives false, and "C1" gives true. Payment
         * methods and card infos are read without ?. on each entry, and a missing list at either
         * level gives emptyList.
         */
        fun mapPaymentDetail(
            dto: OrderPaymentDetailDto?,
            order: ConsolidatedOrderDto?
        ): OrderPaymentDetailUiModel {
            return OrderPaymentDetailUiModel(
                price = dto?.price.toDoubleOrZero(),
                priceStr = dto?.priceStr ?: "",
                discount = dto?.discount.toDoubleOrZero(),
                discountStr = dto?.discountStr ?: "",
                shippingPrice = dto?.shippingPrice.toDoubleOrZero(),
                shippingPriceStr = dto?.shippingPriceStr ?: "",
                additionalFeePrice = dto?.additionalFeePrice.toDoubleOrZero(),
                additionalFeePriceStr = dto?.additionalFeePriceStr ?: "",
                additionalFeePriceTitle = dto?.additionalFeePriceTitle ?: "",
                refundedAmount = dto?.refundedAmount.toDoubleOrZero(),
                refundedAmountStr = dto?.refundedAmountStr ?: "",
                totalPrice = dto?.totalPrice.toDoubleOrZero(),
                totalPriceStr = dto?.totalPriceStr ?: "",
                paymentWarningMessage = dto?.paymentWarningMessage ?: "",
                orderPaymentMethods = dto?.orderPaymentMethods?.map { method ->
                    OrderPaymentMethodUiModel(
                        paymentMethodTitle = method.paymentMethodTitle ?: "",
                        paymentMethodIconUrl = method.paymentMethodIconUrl ?: "",
                        amount = method.amount.toDoubleOrZero(),
                        amountStr = method.amountStr ?: "",
                        creditCardInfos = method.creditCardInfos?.map { info ->
                            CreditCardInfoUiModel(
                                creditCardTypeName = info.creditCardTypeName ?: "",
                                installmentsText = info.installmentsText ?: "",
                                creditCardNumber = info.creditCardNumber ?: "",
                                creditCardImageUrl = info.creditCardImageUrl ?: ""
                            )
                        } ?: emptyList(),
                        isCreditCardMethod = method.isCreditCardMethod.orFalse()
                    )
                } ?: emptyList(),
                isConsolidatedOrderNumber = !order?.consolidatedOrderNumber.isNullOrEmpty(),
            )
        }

        /**
         * Maps two nested lists, the refunds and each refund's methods, and each defaults to
         * emptyList when missing. A missing refund list and an empty one produce the same result.
         */
        fun mapRefundDetail(dto: OrderRefundDetailDto?): OrderRefundDetailUiModel {
            return OrderRefundDetailUiModel(
                orderRefundList = dto?.orderRefundList?.map { refundDto ->
                    OrderRefundUiModel(
                        orderRefundTitle = refundDto.orderRefundTitle ?: "",
                        orderRefundMethodList = refundDto.orderRefundMethodList?.map { method ->
                            RefundMethodUiModel(
                                amount = method.amount.toDoubleOrZero(),
                                methodName = method.methodName ?: "",
                                amountStr = method.amountStr ?: ""
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        }

        /**
         * Shared by the four item warnings in mapShipmentItems. A null dto gives an inactive model
         * with empty icon, text and colour.
         */
        fun mapReturnableWarning(dto: ReturnableWarningMessageDto?): ReturnableWarningMessageUiModel {
            return ReturnableWarningMessageUiModel(
                iconUrl = dto?.iconUrl ?: "",
                text = dto?.text ?: "",
                colorCode = dto?.colorCode ?: "",
                isActive = dto?.isActive.orFalse()
            )
        }

        /**
         * Keeps nulls. productEventInfo stays null, not empty, when missing, and each entry goes
         * through ModelMapper.mapProductEventInfo.
         */
        private fun mapRefundEvent(dto: RefundEventDto?): RefundEventUiModel {
            // mapShipments calls this once per shipment, possibly with null. A null dto returns a
            // model whose fields are all null, not a null model.
            return RefundEventUiModel(
                transactionId = dto?.transactionId,
                currency = dto?.currency,
                action = dto?.action,
                category = dto?.category,
                label = dto?.label,
                pageUrl = dto?.pageUrl,
                deliveryType = dto?.deliveryType,
                productEventInfo = dto?.productEventInfo?.map { ModelMapper.mapProductEventInfo(it) }
            )
        }

        /**
         * The parameter is non-null because mapShipments substitutes QrResultDto() for a missing
         * result. The two strings default to empty, and the size goes through toIntOrZero.
         */
        private fun mapQrResult(dto: QrResultDto): QrResultUiModel {
            return QrResultUiModel(
                base64String = dto.base64String ?: "",
                qrData = dto.qrData ?: "",
                qrSize = dto.qrSize.toIntOrZero()
            )
        }
    }

}
