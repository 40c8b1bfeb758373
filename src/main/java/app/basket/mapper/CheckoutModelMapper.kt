/*
 * Converts network responses from checkout, basket, order, return, address, wallet, file and help
 * calls into UI models, and turns a few UI models and address form entries back into request
 * objects. Most mappers are extensions on a nullable receiver. Each missing field goes through a
 * fallback helper such as orEmpty, orFalse or orNegativeOne, so callers get a built model rather
 * than nulls. Mappers declared in the class body are member extensions, so they need a
 * CheckoutModelMapper in scope; the plain-named wrapper functions provide that. The companion
 * mappers can be imported and called on a response directly. No state is shared between calls, so
 * no call order is required.
 */
package app.basket.mapper

import checkout.address.AddressEntityResponse
import checkout.address.GetPickPointResponse
import checkout.address.InsertCustomerAddressRequest
import checkout.address.LocationEntityDto
import app.amount.mapping.UiModelMapper.Companion.toAmountInfo
import balance.Money
import cancelreason.OrderCancelReasonResponseDto
import com.lcw.feature.checkout.domain.model.address.AddressEntityUiModel
import com.lcw.feature.checkout.domain.model.address.GetPickPointList
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.address.PickPointAddressUiModel
import com.lcw.feature.checkout.domain.model.address.ScheduleTimeUiModel
import com.lcw.feature.checkout.domain.model.basket.CartSuggestionsUiModel
import com.lcw.feature.checkout.domain.model.basket.RecommendationInfoModelUiModel
import com.lcw.feature.checkout.domain.model.basket.RecommendationTopPicksUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardWebViewUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RedirectWithPostUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoProductUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionInfoMessageUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PelsaBexThankYouNoteUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.CarbonFootPrintMessagesUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.ClickableInfoMessageUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.InsufficientFundsErrorUIModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.checkout.domain.model.help.ContactItemUiModel
import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel
import com.lcw.feature.checkout.domain.model.help.LocationUiModel
import com.lcw.feature.checkout.domain.model.help.SocialMediaUiModel
import com.lcw.feature.checkout.domain.model.help.WebLinkUiModel
import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel
import com.lcw.feature.checkout.domain.model.brirodex.WalletTransactionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.OrderCancelReasonResponse
import com.lcw.feature.checkout.domain.model.orderdetail.invoice.Invoice
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.ReturnReasonUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.DeleteFile
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundCreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel
import com.lcw.feature.checkout.domain.model.orderlist.Order
import com.lcw.feature.checkout.domain.model.orderlist.OrderHistoryPopupUiModel
import com.lcw.feature.checkout.domain.model.orderlist.OrderInfoMessageUiModel
import com.lcw.feature.checkout.domain.model.orderlist.OrderList
import com.lcw.feature.checkout.domain.model.orderlist.OrderProductUiModel
import com.lcw.feature.checkout.domain.model.orderlist.QuickFilter
import com.lcw.feature.checkout.domain.model.orderlist.RedirectButtonMessageUiModel
import com.lcw.feature.checkout.domain.model.orderlist.StatusMessageUiModel
import com.lcw.feature.checkout.domain.model.orderlist.TimeFilterUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import checkout.creditcard2.CreditCardWVResponse
import checkout.creditcard2.GetCardPointResponse
import extensions.orFalse
import extensions.toDoubleOrZero
import extensions.toDoubleOrZeroValue
import extensions.toIntOrZero
import extensions.toIntOrZeroValue
import imagefile.DeleteFileResponse
import imagefile.UploadFilesResponse
import filemodel.UploadImageFilesUiModel
import app.fonts.TypefaceLoader
import app.fenrilix.FenriLixResponse
import checkout.help.model.HelpContentsResponse
import invoice.model.InvoiceResponse
import brirodex.BriroDexTransactionsResponse
import lists.copyToArrayList
import lists.toArrayList
import checkout.orderlist.OrderListResponse
import orderreturn.BankAccountRequest
import orderreturn.OrderReturnResponse
import user.changepassword.ChangePasswordResponse
import checkout.paymentcomplete.PaymentCompleteResponse
import app.mapper2.ModelMapper.Companion.mapProductEventInfo
import recommendations.CartSuggestionsResponse
import recommendations.RecommendationTopPickResponse
import returndetail.OrderReturnDetailUiModel
import app.parcel10.ReturnPaymentOption
import checkout.orderreturn.paymentoption.RefundPlanListDto
import checkout.orderreturn.paymentoption.ReturnPaymentOptionsResponse
import app.util8.firstWord
import app.util8.joinWords
import numbers.orNegativeOne
import extensions.orZero
import app.checkout.wishlist.CreateWishListResponse
import app.checkout.wishlist.GetWishListResponse
import app.checkout.wishlist.ProductsPelsaBexDto
import app.checkout.wishlist.ThankYouNoteDto
import app.checkout.wishlist2.WishListExpireInfoUiModel
import app.checkout.wishlist2.WishListItemUiModel
import app.checkout.wishlist2.WishListProductUiModel
import app.checkout.wishlist2.WishListResponseUiModel

/**
 * No properties are declared, so each mapper reads only its receiver or arguments, and one
 * instance can serve any number of calls.
 */
class CheckoutModelMapper {

    constructor(idAssetWriter: TypefaceLoader)

    /**
     * A no-argument constructor, so the mapper can be created where no TypefaceLoader is at hand.
     */
    constructor()

    /**
     * Null response or null pickPoints gives an empty list. Each point starts with isExpanded
     * false whatever the server sent, and missing ids become -1.
     */
    /** toPickPointList under the name the pick point load (app.remote.SuspendCallTask case 5) calls it by. */
    suspend fun mapPickPoints(response: GetPickPointResponse?): GetPickPointList = response.toPickPointList()

    /**
     * Declared as a member extension, so it is callable only with a CheckoutModelMapper as
     * dispatch receiver, for example through mapPickPoints. The map keeps the list length: a null
     * element in pickPoints is not dropped but yields a GetPickPointUiModel built entirely from
     * fallbacks.
     */
    suspend fun GetPickPointResponse?.toPickPointList(): GetPickPointList =
        GetPickPointList(
            this?.pickPoints?.map {
                // address and scheduleTime use plain let, not ?.let. A null address or schedule
                // therefore still gives a non-null PickPointAddressUiModel or ScheduleTimeUiModel
                // with empty strings and orNegativeOne ids, which views can read without null
                // checks.
                GetPickPointUiModel(
                    id = it?.id.orNegativeOne(),
                    referenceCode = it?.referenceCode.orEmpty(),
                    name = it?.name.orEmpty(),
                    cashAllowed = it?.cashAllowed.orFalse(),
                    cardAllowed = it?.cardAllowed.orFalse(),
                    phoneNumber = it?.phoneNumber.orEmpty(),
                    type = it?.type.orEmpty(),
                    deliveryPointType = it?.deliveryPointType.orNegativeOne(),
                    shippingCompanyId = it?.shippingCompanyId.orNegativeOne(),
                    isActive = it?.isActive.orFalse(),
                    address = it?.address.let { address ->
                        PickPointAddressUiModel(
                            longitude = address?.longitude.orEmpty(),
                            latitude = address?.latitude.orEmpty(),
                            fullAddress = address?.fullAddress.orEmpty(),
                            shortAddress = address?.shortAddress.orEmpty(),
                            region = address?.region.orEmpty(),
                            city = address?.city.orEmpty(),
                            district = address?.district.orEmpty(),
                            street = address?.street.orEmpty(),
                            regionId = address?.regionId.orNegativeOne(),
                            cityId = address?.cityId.orNegativeOne(),
                            streetId = address?.streetId.orNegativeOne(),
                            house = address?.house.orEmpty(),
                            area = address?.area.orEmpty(),
                            zipCode = address?.zipCode.orEmpty()
                        )
                    },
                    scheduleTime = it?.scheduleTime.let { scheduleTime ->
                        ScheduleTimeUiModel(
                            monday = scheduleTime?.monday.orEmpty(),
                            tuesday = scheduleTime?.tuesday.orEmpty(),
                            wednesday = scheduleTime?.wednesday.orEmpty(),
                            thursday = scheduleTime?.thursday.orEmpty(),
                            friday = scheduleTime?.friday.orEmpty(),
                            saturday = scheduleTime?.saturday.orEmpty(),
                            sunday = scheduleTime?.sunday.orEmpty()
                        )
                    },
                    countryId = it?.countryId.orNegativeOne(),
                    isExpanded = false
                )
            }?.copyToArrayList() ?: arrayListOf()
        )

    /**
     * count is the number of products received, 0 when the list is null. It is not a
     * separate server count.
     */
    /** The cart suggestions of [response], under the name the merged suspend lambda calls. */
    @JvmName("mapCartSuggestions")
    fun toCartSuggestions(response: CartSuggestionsResponse): CartSuggestionsUiModel = response.toCartSuggestions()

    /**
     * The wrapper above and this member extension both compile to a JVM method named
     * toCartSuggestions that takes one CartSuggestionsResponse. The wrapper's JvmName keeps those
     * signatures apart, so renaming either function needs the annotation kept or moved.
     */
    fun CartSuggestionsResponse?.toCartSuggestions(): CartSuggestionsUiModel {
        // access is null when the response or its cartSuggestions is null. Every read below then
        // takes its fallback, giving an empty title, an empty product list and a count from
        // toIntOrZeroValue.
        val access = this?.cartSuggestions
        // count is read from the raw productList size before filterNotNull drops null entries, so
        // a list [a, null, b] yields two ProductBoxUiModel items but count 3. widgetTitle uses
        // getOrNull(0), so an empty or missing quickFilterList gives an empty title instead of an
        // index error.
        return CartSuggestionsUiModel(
            widgetTitle = access?.quickFilterList?.getOrNull(0)?.text.orEmpty(),
            productList = (access?.productList?.filterNotNull()?.map {
                // A null URL inside imageUrlList becomes an empty string rather than being
                // removed, so positions match the response. Prices and event data go through the
                // shared toAmountInfo and mapProductEventInfo helpers, the same ones the top-picks
                // mapper uses, and only this mapper fills colorImageUrl.
                ProductBoxUiModel(
                    title = it.title.orEmpty(),
                    brandName = it.brandPropertyDescription.orEmpty(),
                    stockAvailable = it.stockAvailable.orFalse(),
                    imageUrlList = it.imageUrlList.orEmpty().map { url -> url.orEmpty() }.toMutableList(),
                    imageUrl = it.imageUrl.orEmpty(),
                    optionId = it.optionId.orZero(),
                    modelId = it.modelId.orZero(),
                    supplierId = it.supplierId.orZero(),
                    optionRef = it.optionRef.orZero(),
                    amountInfoUiModel = toAmountInfo(it.amountInfo),
                    categoryName = it.categoryName.orEmpty(),
                    productEventInfo = mapProductEventInfo(it.productEventInfo),
                    colorImageUrl = it.colorImageUrl.orEmpty()
                )
            } ?: emptyList()),
            count = access?.productList?.size.toIntOrZeroValue()
        )
    }

    /**
     * Member extension that turns a payment result into the completion screen model. The carbon
     * footprint, attention info, delivery type, insufficient-funds data and PelsaBex note objects
     * are always built, even when the response omits them. The screen therefore reads empty
     * strings and fallback numbers instead of null objects.
     */
    fun PaymentCompleteResponse?.toPaymentComplete(): PaymentCompleteUiModel {
        // Item fields are renamed on the way: brandName fills brand, optionName fills modelTitle,
        // unitPrice fills discountedPriceValue and price fills totalProductPriceValue, while other
        // AmountInfoUiModel fields keep their defaults. A null item still yields a
        // ShoppingCartItemUiModel of fallbacks. A null loan payment message likewise stays in its
        // list as an empty string.
        return PaymentCompleteUiModel(
            infoMessageList = this?.infoMessages?.toArrayList() ?: arrayListOf(),
            items = this?.items?.map { item ->
                ShoppingCartItemUiModel(
                    brand = item?.brandName.orEmpty(),
                    categoryName = item?.categoryName.orEmpty(),
                    color = item?.color.orEmpty(),
                    currencySymbol = item?.currencySymbol.orEmpty(),
                    icon = item?.icon.orEmpty(),
                    modelCode = item?.modelCode.orEmpty(),
                    modelTitle = item?.optionName.orEmpty(),
                    productGroup = item?.productGroup.orEmpty(),
                    productId = item?.productId.orNegativeOne(),
                    quantity = item?.quantity.toIntOrZeroValue(),
                    title = item?.title.orEmpty(),
                    amountInfoUiModel = AmountInfoUiModel(
                        discountedPriceValue = item?.unitPrice.toDoubleOrZeroValue(),
                        totalProductPriceValue = item?.price.toDoubleOrZeroValue()
                    )
                )
            }?.toArrayList() ?: arrayListOf(),
            orderId = this?.orderId.orZero(),
            orderNumber = this?.orderNumber.orEmpty(),
            paymentAmount = this?.paymentAmount.toDoubleOrZeroValue(),
            paymentMessage = this?.paymentMessage.orEmpty(),
            paymentNote = this?.paymentNote.orEmpty(),
            revenue = this?.revenue.toDoubleOrZeroValue(),
            shippingMessage = this?.shippingMessage.orEmpty(),
            shippingPrice = this?.shippingPrice.toDoubleOrZeroValue(),
            topMessage = this?.topMessage.orEmpty(),
            warningMessage = this?.warningMessage.orEmpty(),
            oid = this?.oid.orEmpty(),
            threeDCompleteRequestDelay = this?.threeDCompleteRequestDelay.orZero(),
            additionalParametersAsJson = this?.additionalParametersAsJson.orEmpty(),
            installmentCount = this?.installmentCount.orEmpty(),
            carbonFootprintMessages = CarbonFootPrintMessagesUiModel(
                title = this?.carbonFootprintMessages?.title.orEmpty(),
                infoMessage = this?.carbonFootprintMessages?.infoMessage.orEmpty(),
                popupMessage = this?.carbonFootprintMessages?.popupMessage.orEmpty()
            ),
            loanPaymentMessageList = this?.loanPaymentMessage?.map { it?.wholeText.orEmpty() }?.toArrayList() ?: arrayListOf(),
            attentionInfoMessage = AttentionInfoMessageUiModel(
                title = this?.attentionInfoMessage?.title.orEmpty(),
                attentionList = (this?.attentionInfoMessage?.attentionList ?: arrayListOf()).map {
                    // Only the first clickable part's text is kept as clickableText; later parts
                    // are dropped, and a missing or empty clickableParts list gives an empty
                    // string. The attention entries are read without ?., so their element type is
                    // non-null. A missing attentionInfoMessage still yields an empty title and an
                    // empty list.
                    AttentionUiModel(
                        title = it.title.orEmpty(),
                        clickableInfoMessage = ClickableInfoMessageUiModel(
                            wholeText = it.clickableInfoMessage?.wholeText.orEmpty(),
                            clickableText = it.clickableInfoMessage?.clickableParts?.firstOrNull()?.text.orEmpty()
                        )
                    )
                }.toArrayList()
            ),
            deliveryType = DeliveryTypeUiModel(
                deliveryDescription = this?.deliveryType?.deliveryDescription.orEmpty(),
                deliveryFee = this?.deliveryType?.deliveryFee.toDoubleOrZeroValue(),
                deliveryFeeStr = this?.deliveryType?.deliveryFeeStr.orEmpty(),
                deliveryName = this?.deliveryType?.deliveryName.orEmpty(),
                type = this?.deliveryType?.type.toIntOrZeroValue(),
                deliveryInfo = (this?.deliveryType?.deliveryInfo?.map {
                    // Each delivery info entry carries its own product thumbnails, and a null
                    // products list becomes an empty ArrayList. A missing deliveryType or
                    // deliveryInfo gives emptyList(), which copyToArrayList then converts, so the
                    // delivery info list itself is never null.
                    DeliveryInfoUiModel(
                        dateInfo = it.dateInfo.orEmpty(),
                        isTinted = it.isTinted.orFalse(),
                        productList = it.products?.map { product ->
                            DeliveryInfoProductUiModel(
                                imageUrl = product.imageUrl.orEmpty(),
                                productId = product.productId.orZero()
                            )
                        }?.toArrayList() ?: arrayListOf(),
                        sellerInfo = it.sellerInfo.orEmpty(),
                        title = it.title.orEmpty()
                    )
                } ?: emptyList()).copyToArrayList(),
            ),
            loanPaymentHelpLink = this?.loanPaymentHelpLink.orEmpty(),
            isFirstPurchaseAll = this?.isFirstPurchaseAll.orFalse(),
            isFirstPurchaseApp = this?.isFirstPurchaseApp.orFalse(),
            isInsufficientFundsError = this?.isInsufficientFundsError.orFalse(),
            insufficientFundsMetaData = InsufficientFundsErrorUIModel(
                title = this?.insufficientFundsMetaData?.title.orEmpty(),
                description = this?.insufficientFundsMetaData?.description.orEmpty(),
                buttonText = this?.insufficientFundsMetaData?.buttonText.orEmpty()
            ),
            pelsaBexThankYouNote = PelsaBexThankYouNoteUiModel(
                id = this?.pelsaBexThankYouNote?.id.orNegativeOne(),
                title = this?.pelsaBexThankYouNote?.title.orEmpty(),
                description = this?.pelsaBexThankYouNote?.description.orEmpty()
            ),
            returnUrl = this?.returnUrl.orEmpty(),
            currency = this?.currency.orEmpty()
        )
    }

    /** toRecommendationTopPicks, in the form the merged top-picks lambda calls it (mapper.toUiModel(response)). */
    fun toUiModel(response: RecommendationTopPickResponse?): RecommendationTopPicksUiModel = response.toRecommendationTopPicks()

    /**
     * Member extension reached through toUiModel. Unlike the cart suggestions mapper, count here
     * is the server's own count field rather than a list size, and colorImageUrl is left at its
     * default.
     */
    fun RecommendationTopPickResponse?.toRecommendationTopPicks(): RecommendationTopPicksUiModel {
        // The local response is the result body, not the outer response. A null outer response or
        // result gives an empty title, empty items and a RecommendationInfoModelUiModel made of
        // empty strings.
        val response = this?.result
        return RecommendationTopPicksUiModel(
            widgetTitle = response?.widgetTitle.orEmpty(),
            items = response?.items?.filterNotNull()?.map {

                // stockAvailable compares the available stock with 0, so a null stock counts as
                // available; only an explicit 0 marks it out of stock. A null amountInfo gives a
                // default AmountInfoUiModel().
                ProductBoxUiModel(
                    title = it.title.orEmpty(),
                    brandName = it.brandPropertyDescription.orEmpty(),
                    stockAvailable = it.availableStock != 0,
                    imageUrlList = it.imageUrlList.orEmpty().map { url -> url.orEmpty() }.toMutableList(),
                    imageUrl = it.imageUrl.orEmpty(),
                    optionId = it.optionId.orZero(),
                    modelId = it.modelId.orZero(),
                    supplierId = it.supplierId.orZero(),
                    optionRef = it.optionRef.orZero(),
                    amountInfoUiModel = toAmountInfo(it.amountInfo),
                    categoryName = it.categoryName.orEmpty(),
                    productEventInfo = mapProductEventInfo(it.productEventInfo)
                )
            } ?: emptyList(),
            count = response?.count.toIntOrZeroValue(),
            recommendationInfoModel = RecommendationInfoModelUiModel(
                iconUrl = response?.recommendationInfoModel?.iconUrl.orEmpty(),
                title = response?.recommendationInfoModel?.title.orEmpty(),
                text = response?.recommendationInfoModel?.text.orEmpty()
            )
        )
    }

    /**
     * Member extension that builds the return-detail model in independent parts: messages, order
     * id, order items and return reasons. They are then assembled at the end. No part reads
     * another, so the order of the vals can change without effect.
     */
    fun OrderReturnResponse?.toOrderReturnDetail(): OrderReturnDetailUiModel {
        // Always built; a missing messages object gives two empty strings instead of a null model.
        val returnMessages = OrderReturnMessagesUiModel(
            eInvoiceCustomerMessage = this?.messages?.eInvoiceCustomerMessage.orEmpty(),
            returnProductSelectMessage = this?.messages?.returnProductSelectMessage.orEmpty()
        )
        // orderId goes through orZero, whereas the order list mapper uses orNegativeOne for its
        // ids, so the two screens do not share one fallback helper for a missing order id.
        val orderId = this?.orderId.orZero()
        // Each item gets a fresh EvaluationUiModel() regardless of the response.
        val orderItems = this?.orderDetailItemList?.map { item ->
            OrderDetailItemUiModel(
                brandName = item.brandName.orEmpty(),
                categoryName = item.categoryName.orEmpty(),
                color = item.color.orEmpty(),
                currencySymbol = item.currencySymbol.orEmpty(),
                discountMessageList = item.discountMessageList.orEmpty(),
                expiredCommentText = item.expiredCommentText.orEmpty(),
                hasAnyComment = item.hasAnyComment.orFalse(),
                hasShowedPrice = item.hasShowedPrice.orFalse(),
                icon = item.icon.orEmpty(),
                itemId = item.itemId.orEmpty(),
                isClickable = item.isClickable.orFalse(),
                isCommented = item.isCommented.orFalse(),
                isPromotionItem = item.isPromotionItem.orFalse(),
                isPromotionItemText = item.isPromotionItemText.orEmpty(),
                isReturnable = item.isReturnable.orFalse(),
                modelId = item.modelId.orZero(),
                optionId = item.optionId.orZero(),
                productId = item.productId.orZero(),
                productLink = item.productLink.orEmpty(),
                productOutOfStockText = item.productOutOfStockText.orEmpty(),
                productType = item.productType.toIntOrZeroValue(),
                quantity = item.quantity.toIntOrZeroValue(),
                returnQuantity = item.returnQuantity.toIntOrZeroValue(),
                returnReasonId = item.returnReasonId.orZero(),
                returnReasonName = item.returnReasonName.orEmpty(),
                returnableMessage = item.returnableMessage.orEmpty(),
                returnableWarningMessage = item.returnableWarningMessage.orEmpty(),
                sellerId = item.sellerId.orZero(),
                sellerStoreName = item.sellerStoreName.orEmpty(),
                title = item.title.orEmpty(),
                amountInfo = toAmountInfo(item.amountInfo),
                size = item.size.orEmpty(),
                searchCommentModel = EvaluationUiModel()
            )
        } ?: emptyList()
        // Order items and return reasons are read without ?. on their elements, so their element
        // types are non-null, and a missing list gives emptyList(). A reason's returnReasonId goes
        // through orEmpty and is a string, while an item's returnReasonId above goes through
        // orZero.
        val returnReasons = this?.returnReasonList?.map { reason ->
            ReturnReasonUiModel(
                isCompanyFault = reason.isCompanyFault.orFalse(),
                isSelectableByCustomer = reason.isSelectableByCustomer.orFalse(),
                isShippingSponsoredByCompany = reason.isShippingSponsoredByCompany.orFalse(),
                reasonName = reason.reasonName.orEmpty(),
                returnReasonId = reason.returnReasonId.orEmpty()
            )
        } ?: emptyList()
        // nextStep is read from the response field spelled nexStep.
        return OrderReturnDetailUiModel(
            returnMessages = returnMessages,
            orderItems = orderItems,
            orderId = orderId,
            returnReasons = returnReasons,
            nextStep = this?.nexStep.orEmpty()
        )
    }

    /**
     * Companion members need no mapper instance. Their extensions can be imported by name and
     * called straight on a response, for example response.toOrderList().
     */
    companion object {
        /** The help contents and the BriroDex model under the names the merged suspend lambda calls. */
        fun toHelpContents(response: HelpContentsResponse): HelpContentsUiModel = response.toHelpContentsUiModel()

        /**
         * Like toHelpContents above, it takes a non-null response, so a caller holding a possibly
         * null response must check it first. toHelpContentsUiModel itself accepts null.
         */
        fun toMoneyUiModel(response: brirodex.BriroDexTransactionsResponse): BriroDexUiModel = response.toBriroDexUiModel()


        /**
         * Returns the name of the first entry whose addressEntityTypeId matches, or null when none
         * does; if two entries share a type, only the earlier one is read. toReturnAddress uses
         * this lookup with its own list as the second argument.
         */
        fun getLocationNameById(addressEntityTypeId: Long, locationEntities: ArrayList<LocationEntityUiModel>): String? {
            return locationEntities.find {
                it.addressEntityTypeId == addressEntityTypeId
            }?.name
        }

        /**
         * Same lookup as getLocationNameById with the arguments swapped, accepting any List;
         * toAddressBook uses this one. The Int literals passed there, such as 105, are typed as
         * Long from the parameter, so the equality check compares Long values.
         */
        fun getLocationNameFromList(locationEntities: List<LocationEntityUiModel>, addressEntityTypeId: Long): String? {
            return locationEntities.find { it.addressEntityTypeId == addressEntityTypeId }?.name
        }

        fun OrderListResponse?.toOrderList(): OrderList {
            // consolidatedMessageList uses the standard orEmpty, giving an empty list when null.
            // orderHistoryPopupModel is the one nested object left nullable: it is built through
            // ?.let only when the response carries one, so null means no popup.
            return OrderList(
                orderList = this?.orderDtoList?.map { orderDto ->
                    Order(
                        orderId = orderDto.orderId.orNegativeOne(),
                        orderDate = orderDto.orderDate.orEmpty(),
                        orderDateStr = orderDto.orderDateStr.orEmpty(),
                        orderNumber = orderDto.orderNumber.orEmpty(),
                        totalPrice = orderDto.totalPrice.toDoubleOrZero(),
                        totalPriceStr = orderDto.totalPriceStr.orEmpty(),
                        orderProductList = orderDto.orderProductList?.map { orderProduct ->
                            OrderProductUiModel(
                                orderItemId = orderProduct.orderItemId.orNegativeOne(),
                                productId = orderProduct.productId.orNegativeOne(),
                                modelId = orderProduct.modelId.orNegativeOne(),
                                optionId = orderProduct.optionId.orNegativeOne(),
                                productImageUrl = orderProduct.productImageUrl.orEmpty()
                            )
                        } ?: emptyList(),
                        orderInfoMessage = OrderInfoMessageUiModel(
                            orderMessage = orderDto.orderInfoMessageDto?.orderMessage.orEmpty()
                        ),
                        statusMessageList = orderDto.statusMessageList?.map { statusMessage ->
                            StatusMessageUiModel(
                                customerOrderStatus = statusMessage.customerOrderStatus.toIntOrZero(),
                                text = statusMessage.text.orEmpty(),
                                iconUrl = statusMessage.iconUrl.orEmpty(),
                                textColorCode = statusMessage.textColorCode.orEmpty()
                            )
                        } ?: emptyList(),
                        deliveryMethodId = orderDto.deliveryMethodId.orNegativeOne(),
                        orderStatusColorHexCode = orderDto.orderStatusColorHexCode.orEmpty(),
                        isConsolidatedActive = orderDto.isConsolidatedActive.orFalse(),
                        customerId = orderDto.customerId.orNegativeOne()
                    )
                } ?: emptyList(),
                totalOrderCount = this?.totalOrderCount.toIntOrZero(),
                timeFilterList = this?.timeFilterList?.map { timeFilter ->
                    TimeFilterUiModel(key = timeFilter.key.orEmpty(), value = timeFilter.value.orEmpty())
                } ?: emptyList(),
                quickFilterList = this?.quickFilterList?.map { quickFilter ->
                    QuickFilter(
                        orderListType = quickFilter.orderListType.toIntOrZero(),
                        text = quickFilter.text.orEmpty(),
                        colorCode = quickFilter.colorCode.orEmpty(),
                        iconUrl = quickFilter.iconUrl.orEmpty(),
                        tickUrl = quickFilter.tickUrl.orEmpty(),
                        redirectButtonMessage = RedirectButtonMessageUiModel(
                            message = quickFilter.redirectButtonMessage?.message.orEmpty(),
                            text = quickFilter.redirectButtonMessage?.text.orEmpty(),
                            textColor = quickFilter.redirectButtonMessage?.textColor.orEmpty(),
                            iconUrl = quickFilter.redirectButtonMessage?.iconUrl.orEmpty()
                        )
                    )
                } ?: emptyList(),
                consolidatedMessageList = this?.consolidatedMessageList.orEmpty(),
                orderHistoryPopupModel = this?.orderHistoryPopupModel?.let {
                    // Inside a present popup, missing strings become empty, so only the popup as a
                    // whole can be null.
                    OrderHistoryPopupUiModel(
                        title = it.title.orEmpty(),
                        text = it.text.orEmpty(),
                        iconUrl = it.iconUrl.orEmpty()
                    )
                }
            )
        }

        /**
         * Only the phone box's visibility is read from the response. The form's error flags start
         * false.
         */
        fun ChangePasswordResponse?.toChangePasswordUiModel() = ChangePasswordUiModel(
            isErrorDigit = false,
            isErrorLetter = false,
            isErrorAtLeastChar = false,
            phoneBoxVisibility = this?.changePasswordInfo?.phoneBoxVisibility.orFalse(),
        )

        /**
         * Goes the other way, from UI model to request DTO, and copies each field as it is with no
         * fallbacks. A null receiver therefore gives a ThankYouNoteDto whose nine fields are all
         * null.
         */
        fun ThankYouNoteUiModel?.toThankYouNoteModel() : ThankYouNoteDto = ThankYouNoteDto(
            id = this?.id,
            title = this?.title,
            description = this?.description,
            text = this?.text,
            status = this?.status,
            createDate = this?.createDate,
            userRef = this?.userRef,
            changeDate = this?.changeDate,
            changedBy = this?.changedBy
        )

        /**
         * A null response or result gives a model whose strings are all empty. redirectWithPOST
         * and its requestBody are always built, so a web view caller can tell whether a redirect
         * HTML, URL or POST form exists only by checking for empty values, not null.
         */
        fun CreditCardWVResponse?.toCreditCardWebViewUiModel(): CreditCardWebViewUiModel {
            return CreditCardWebViewUiModel(
                failureRedirectPath = this?.result?.failureRedirectPath.orEmpty(),
                redirectHTMLText = this?.result?.redirectHTMLText.orEmpty(),
                redirectURL = this?.result?.redirectURL.orEmpty(),
                successRedirectPath = this?.result?.successRedirectPath.orEmpty(),
                redirectWithPOST = RedirectWithPostUiModel(
                    requestBody = RequestBodyUiModel(
                        amount = this?.result?.redirectWithPOST?.requestBody?.amount.orEmpty(),
                        authorization = this?.result?.redirectWithPOST?.requestBody?.authorization.orEmpty(),
                        currency = this?.result?.redirectWithPOST?.requestBody?.currency.orEmpty(),
                        merchantId = this?.result?.redirectWithPOST?.requestBody?.merchantId.orEmpty(),
                        redirectUrl = this?.result?.redirectWithPOST?.requestBody?.redirectUrl.orEmpty(),
                        referenceNo = this?.result?.redirectWithPOST?.requestBody?.referenceNo.orEmpty(),
                        terminalId = this?.result?.redirectWithPOST?.requestBody?.terminalId.orEmpty()
                    ),
                    url = this?.result?.redirectWithPOST?.url.orEmpty()
                )
            )
        }

        /**
         * All values come from cardPointInfo, with balanceStr filling balanceText. A null response
         * and a null cardPointInfo therefore give the same fallback Money.
         */
        fun GetCardPointResponse?.toBalanceInfo() = Money(
            balance = this?.cardPointInfo?.balance.toDoubleOrZeroValue(),
            balanceText = this?.cardPointInfo?.balanceStr.orEmpty(),
            hasCardPoint = this?.cardPointInfo?.hasCardPoint.orFalse(),
            infoMessages = this?.cardPointInfo?.infoMessages.orEmpty(),
            cardProgramName = this?.cardPointInfo?.cardProgramName.orEmpty(),
            isRestrictedPartialPointUsage = this?.cardPointInfo?.isRestrictedPartialPointUsage.orFalse(),
            restrictedPartialPointUsageMessage = this?.cardPointInfo?.restrictedPartialPointUsageMessage.orEmpty(),
            isInstallmentRestricted = this?.cardPointInfo?.isInstallmentRestricted.orFalse(),
            isCardPointCheckBoxActive = this?.cardPointInfo?.isCardPointCheckBoxActive.orFalse()
        )

        fun HelpContentsResponse?.toHelpContentsUiModel(): HelpContentsUiModel {
            return HelpContentsUiModel(
                contactItems = this?.helpContentsDto?.contactItems?.map {
                    // A missing location becomes latitude 0.0 and longitude 0.0, and its title is
                    // always "".
                    ContactItemUiModel(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        description = it.description.orEmpty(),
                        location = LocationUiModel(
                            latitude = it.location?.latitude.toDoubleOrZeroValue(),
                            longitude = it.location?.longitude.toDoubleOrZeroValue(),
                            title = ""
                        ),
                        phoneNumberList = it.phoneNumberList.orEmpty(),
                        emailList = it.emailList.orEmpty()
                    )
                }.orEmpty(),
                socialMedia = SocialMediaUiModel(
                    facebook = this?.helpContentsDto?.socialMedia?.facebook.orEmpty(),
                    instagram = this?.helpContentsDto?.socialMedia?.instagram.orEmpty(),
                    pinterest = this?.helpContentsDto?.socialMedia?.pinterest.orEmpty(),
                    vkontakte = this?.helpContentsDto?.socialMedia?.vkontakte.orEmpty(),
                    odnoklassniki = this?.helpContentsDto?.socialMedia?.odnoklassniki.orEmpty(),
                    telegram = this?.helpContentsDto?.socialMedia?.telegram.orEmpty(),
                    linkedin = this?.helpContentsDto?.socialMedia?.linkedin.orEmpty(),
                    youtube = this?.helpContentsDto?.socialMedia?.youtube.orEmpty(),
                    twitter = this?.helpContentsDto?.socialMedia?.twitter.orEmpty(),
                    whatsapp = this?.helpContentsDto?.socialMedia?.whatsapp.orEmpty()
                ),
                webLinks = WebLinkUiModel(
                    faqUrl = this?.helpContentsDto?.webLinks?.faqUrl.orEmpty(),
                    sizeChartUrl = this?.helpContentsDto?.webLinks?.sizeChartUrl.orEmpty(),
                    washingInstructionUrl = this?.helpContentsDto?.webLinks?.washingInstructionUrl.orEmpty(),
                    termsOfServiceUrl = this?.helpContentsDto?.webLinks?.termsOfServiceUrl.orEmpty(),
                    privacyPolicyUrl = this?.helpContentsDto?.webLinks?.privacyPolicyUrl.orEmpty(),
                    clarificationTextUrl = this?.helpContentsDto?.webLinks?.clarificationTextUrl.orEmpty(),
                    clarificationMarketPlaceTextUrl = this?.helpContentsDto?.webLinks?.clarificationMarketPlaceTextUrl.orEmpty(),
                    anpcUrl = this?.helpContentsDto?.webLinks?.anpcUrl.orEmpty(),
                    anpcAlternativeSolutionUrl = this?.helpContentsDto?.webLinks?.anpcAlternativeSolutionUrl.orEmpty(),
                    anpcOnlineSolutionUrl = this?.helpContentsDto?.webLinks?.anpcOnlineSolutionUrl.orEmpty()
                )
            )
        }

        /**
         * Converts UI products back to request DTOs field by field, with no fallbacks. The result
         * is a new ArrayList built from the mapped list, so adding to it leaves the source
         * untouched, and an empty input gives an empty ArrayList.
         */
        fun List<ProductsPelsaBexUiModel>.toPelsaBexProducts() = ArrayList(map {
            ProductsPelsaBexDto(
                optionId = it.optionId,
                image = it.image,
                productId = it.productId,
                quantity = it.quantity,
                channelId = it.channelId
            )
        })

        /**
         * One mapper serves all three refund plan lists in toRefundOptionInfo. selectedIbanNumber
         * starts empty and isSelected starts false for every item, whatever the server sends. A
         * null list gives an empty ArrayList, and a section with null items gets an empty item
         * list.
         */
        fun ArrayList<RefundPlanListDto>?.toRefundPlanList(): ArrayList<RefundPlanListUiModel> =
            this?.map { refundDto ->
                RefundPlanListUiModel(
                    sectionTitle = refundDto.sectionTitle.orEmpty(),
                    sectionType = refundDto.sectionType.orEmpty(),
                    items = refundDto.items?.map { item ->
                        RefundPlanItemListUiModel(
                            refundPlanMethod = item.refundPlanMethod.toIntOrZeroValue(),
                            title = item.title.orEmpty(),
                            subtitle = item.subtitle.orEmpty(),
                            summaryTitle = item.summaryTitle.orEmpty(),
                            summarySubTitle = item.summarySubTitle.orEmpty(),
                            selectedIbanNumber = "",
                            icon = item.icon.orEmpty(),
                            creditCardNumber = item.creditCardNumber.orEmpty(),
                            amountStr = item.amountStr.orEmpty(),
                            refundPlanStatusDescription = item.refundPlanStatusDescription.orEmpty(),
                            refundDateDescription = item.refundDateDescription.orEmpty(),
                            refundMessage = item.refundMessage.orEmpty(),
                            colorHexCode = item.colorHexCode.orEmpty(),
                            isSelectable = item.isSelectable.orFalse(),
                            isSelected = false,
                            installmentDescription = item.installmentDescription.orEmpty()
                        )
                    }?.toArrayList() ?: arrayListOf()
                )
            }?.toArrayList() ?: arrayListOf()

        /**
         * Builds the return payment option model from refund options, the bank account list, the
         * bank list and the next step. Each part is built even when the response lacks it, so
         * ReturnPaymentOption never receives a null list or null refund options from here.
         */
        fun ReturnPaymentOptionsResponse?.toRefundOptionInfo(): ReturnPaymentOption {
            // refundPlanList, refundCreditCardList and refundPlanListDto all go through
            // toRefundPlanList, so a change there affects all three. refundCreditCardInfo is
            // always built, with empty strings as fallback.
            val refundOptions = RefundOptionUiModel(
                totalStr = this?.refundOptions?.totalStr.orEmpty(),
                returnShippingPriceStr = this?.refundOptions?.returnShippingPriceStr.orEmpty(),
                subTotalStr = this?.refundOptions?.subTotalStr.orEmpty(),
                returnAmountStr = this?.refundOptions?.returnAmountStr.orEmpty(),
                returnAdditionalFeePriceStr = this?.refundOptions?.returnAdditionalFeePriceStr.orEmpty(),
                shippingRefundStr = this?.refundOptions?.shippingRefundStr.orEmpty(),
                returnDifferenceStr = this?.refundOptions?.returnDifferenceStr.orEmpty(),
                returnMessageList = this?.refundOptions?.returnMessageList.orEmpty(),
                briroDexUrl = this?.refundOptions?.briroDexUrl.orEmpty(),
                briroDexInfo = this?.refundOptions?.briroDexInfo.orEmpty(),
                refundMethodDescription = this?.refundOptions?.refundMethodDescription.orEmpty(),
                refundPlanList = this?.refundOptions?.refundPlanList.toRefundPlanList(),
                refundCreditCardList = this?.refundOptions?.refundCreditCardList.toRefundPlanList(),
                isCustomerRefundMethodChoiceRequired = this?.refundOptions?.isCustomerRefundMethodChoiceRequired.orFalse(),
                refundCreditCardInfo = RefundCreditCardInfoUiModel(
                    title = this?.refundOptions?.refundCreditCardInfo?.title.orEmpty(),
                    description = this?.refundOptions?.refundCreditCardInfo?.description.orEmpty(),
                    creditCardNumber = this?.refundOptions?.refundCreditCardInfo?.creditCardNumber.orEmpty(),
                    icon = this?.refundOptions?.refundCreditCardInfo?.icon.orEmpty()
                ),
                refundPlanListDto = this?.refundOptions?.refundPlanListDto.toRefundPlanList()
            )

            // Accounts sit in a bankAccountList nested inside bankAccountList, and a null at
            // either level gives an empty ArrayList. Ids use orNegativeOne and status is a boolean
            // through orFalse.
            val bankAccountList = this?.bankAccountList?.bankAccountList?.map {
                BankAccountListUiModel(
                    bankAccountId = it.bankAccountId.orNegativeOne(),
                    bankId = it.bankId.orNegativeOne(),
                    accountOwner = it.accountOwner.orEmpty(),
                    ibanNumber = it.ibanNumber.orEmpty(),
                    accountNumber = it.accountNumber.orEmpty(),
                    description = it.description.orEmpty(),
                    bankAccountName = it.bankAccountName.orEmpty(),
                    bankName = it.bankName.orEmpty(),
                    status = it.status.orFalse(),
                    taxNumber = it.taxNumber.orEmpty(),
                    bankCode = it.bankCode.orEmpty(),
                    maskedIban = it.maskedIban.orEmpty(),
                    bankImageUrl = it.bankImageUrl.orEmpty()
                )
            }?.toArrayList() ?: arrayListOf()

            val banks = this?.bankList?.map {
                BankUiModel(
                    bankCode = it.bankCode.orEmpty(),
                    bankId =  it.bankId.orNegativeOne(),
                    bankName = it.bankName.orEmpty(),
                    countryId = it.countryId.orNegativeOne(),
                    id = it.id.toDoubleOrZeroValue(),
                    recordDate = it.recordDate.orEmpty()
                )
            }?.toArrayList() ?: arrayListOf()

            return ReturnPaymentOption(
                refundOptions = refundOptions,
                bankAccountList = bankAccountList,
                bankList = banks,
                nextStep = this?.nextStep.orEmpty()
            )
        }

        /**
         * success falls back through orFalse, and error and date through orEmpty. The caller
         * therefore receives a DeleteFile even when the response or its deletedFile is null.
         */
        fun DeleteFileResponse?.toDeleteFile() =
            DeleteFile(
                success = this?.deletedFile?.success.orFalse(),
                error = this?.deletedFile?.error.orEmpty(),
                date = this?.deletedFile?.date.orEmpty()
            )

        /**
         * Builds the address request from form entries; each entry's addressEntityTypeId decides
         * where its name lands, and only the first entry of a type is read. customerAddressId,
         * geoCountryId and externalReferenceCode pass through unchanged, null included.
         */
        fun toAddressBook(
            customerAddressId: Long?,
            addressEntityList: List<LocationEntityUiModel>,
            deliveryMethodId: Long?,
            addressType: String?,
            geoCountryId: Long?,
            externalReferenceCode: String?
        ): InsertCustomerAddressRequest {
            // fullName is the name of the first type 103 entry, or null. lastName trims it, takes
            // what follows the first space and trims again: "  Aa  Bb Cc " gives "Bb Cc", a single
            // word gives "", and null stays null.
            val fullName = addressEntityList.find { it.addressEntityTypeId == 103L }?.name
            // cityValue and districtValue are the names of the type 105 and 106 entries.
            // addressType keeps SHIPPING_ADDRESS or COMPANY_BILLING_ADDRESS, and any other value,
            // null included, becomes INDIVIDUAL_BILLING_ADDRESS. deliveryMethod is PICK_POINT only
            // for deliveryMethodId 30 and SHIP_TO_CUSTOMER_ADDRESS otherwise, null included.
            return InsertCustomerAddressRequest(
                customerAddressId = customerAddressId,
                cityValue = getLocationNameFromList(addressEntityList, 105),
                districtValue = getLocationNameFromList(addressEntityList, 106),
                // Entity types below 100 are sent as address entities, the higher ones fill the fields below
                addressEntities = addressEntityList
                    .filter { it.addressEntityTypeId < 100 }
                    .map {
                        // Unset values here are -1 or empty strings. -1 ids and an empty name or
                        // localizationKey become null, so the request carries null rather than
                        // those values. An entry whose type id is -1 also passes the below-100
                        // filter and is sent with a null addressEntityTypeId.
                        LocationEntityDto(
                            addressEntityId = if (it.addressEntityId == -1L) null else it.addressEntityId,
                            addressEntityTypeId = if (it.addressEntityTypeId == -1L) null else it.addressEntityTypeId,
                            name = it.name.ifEmpty { null },
                            localizationKey = it.localizationKey.ifEmpty { null }
                        )
                    },
                addressType =  if (addressType == "SHIPPING_ADDRESS") {
                    "SHIPPING_ADDRESS"
                } else if (addressType == "COMPANY_BILLING_ADDRESS"){
                    "COMPANY_BILLING_ADDRESS"
                } else{
                    "INDIVIDUAL_BILLING_ADDRESS"
                },
                corporateAddress = addressEntityList.find {
                    // Only the first entry of type 220 or 221 is checked. The result is true when
                    // that entry is 221, and false when it is 220 or when neither exists, since
                    // null compared with 221L is false. With [220, 221] in that order the result
                    // is false.
                    it.addressEntityTypeId == 220L || it.addressEntityTypeId == 221L
                }?.addressEntityTypeId == 221L,
                deliveryMethod = if (deliveryMethodId == 30L) {
                    "PICK_POINT"
                } else{
                    "SHIP_TO_CUSTOMER_ADDRESS"
                },
                fullName = fullName.joinWords(),
                firstname = fullName.firstWord(),
                lastName = fullName?.trim()?.substringAfter(' ', "")?.trim(),
                phoneAreaCode = addressEntityList.find {
                    // phoneAreaCode is the subName of the first type 104 entry, and phoneNumber
                    // below is that same entry's name, so both come from one form entry.
                    it.addressEntityTypeId == 104L
                }?.subName,
                phoneNumber = getLocationNameFromList(addressEntityList, 104),
                addressDefinition = getLocationNameFromList(addressEntityList, 120),
                taxNumber = getLocationNameFromList(addressEntityList, 122),
                taxOffice = getLocationNameFromList(addressEntityList, 121),
                geoCountryId = geoCountryId,
                externalReferanceCode = externalReferenceCode,
            )
        }

        fun AddressEntityResponse?.toAddressEntity() = AddressEntityUiModel(
            locationEntityList = this?.locationEntities?.map {
                LocationEntityUiModel(
                    addressEntityId = it.addressEntityId.orNegativeOne(),
                    addressEntityTypeId = it.addressEntityTypeId.orNegativeOne(),
                    name = it.name.orEmpty(),
                    localizationKey = it.localizationKey.orEmpty(),
                    latitude = it.latitude.toDoubleOrZero(),
                    longitude = it.longitude.toDoubleOrZero(),
                    isValidName = it.isValidName.orFalse(),
                )
            }?.toArrayList() ?: arrayListOf()
        )

        /**
         * A null createWishList still gives a CreateWishListUiModel with an empty message and
         * wishListId. Each info message keeps only its text, and a null text becomes an empty
         * string, so the list length matches the response.
         */
        fun CreateWishListResponse?.toCreateWishListResponse(): CreateWishListResponseUiModel {
            return CreateWishListResponseUiModel(
                createWishList = CreateWishListUiModel(
                    message = this?.createWishList?.message.orEmpty(),
                    wishListId = this?.createWishList?.wishListId.orEmpty()
                ),
                wishListUrl = this?.wishListUrl.orEmpty(),
                infoMessages = this?.infoMessages?.map { it.message.orEmpty() }?.toArrayList() ?: arrayListOf()
            )
        }

        /**
         * Each result entry maps to one FenriLixUiModel, with its regex and format strings copied
         * as they are. phoneLength and countryId fall back through orNegativeOne, and a null
         * response or result gives an empty ArrayList.
         */
        fun FenriLixResponse?.toFenriLixList(): FenriLixList = FenriLixList(
            fenriLixList = this?.result?.map {
                FenriLixUiModel(
                    phoneAreaCode = it.phoneAreaCode.orEmpty(),
                    formattedPhoneAreaCode = it.formattedPhoneAreaCode.orEmpty(),
                    phoneRegex = it.phoneRegex.orEmpty(),
                    patternFormat = it.patternFormat.orEmpty(),
                    phoneLength = it.phoneLength.orNegativeOne(),
                    countryId = it.countryId.orNegativeOne(),
                    countryCode = it.countryCode.orEmpty(),
                    countryName = it.countryName.orEmpty(),
                    ibanRegex = it.ibanRegex.orEmpty()
                )
            }?.toArrayList() ?: arrayListOf()
        )

        /**
         * Missing cancelReasons give emptyList(). reasonId uses orNegativeOne, while the
         * description flag and texts use orFalse and orEmpty.
         */
        fun OrderCancelReasonResponseDto?.toOrderCancelReasonResponse(): OrderCancelReasonResponse {
            return OrderCancelReasonResponse(
                cancelReasons = this?.cancelReasons?.map {
                    CancelReason(
                        isClientReasonDescriptionActive = it.isClientReasonDescriptionActive.orFalse(),
                        reasonDescription = it.reasonDescription.orEmpty(),
                        reasonId = it.reasonId.orNegativeOne(),
                        reasonKey = it.reasonKey.orEmpty()
                    )
                } ?: emptyList()
            )
        }

        /**
         * Only invoiceInfo is read, with status and invoiceContextType converted through
         * toIntOrZeroValue. A missing invoiceInfo gives an empty document and url, and both
         * numbers come from that fallback.
         */
        fun InvoiceResponse?.toInvoice() = Invoice(
            document = this?.invoiceInfo?.document.orEmpty(),
            status = this?.invoiceInfo?.status.toIntOrZeroValue(),
            invoiceContextType = this?.invoiceInfo?.invoiceContextType.toIntOrZeroValue(),
            url = this?.invoiceInfo?.url.orEmpty()
        )

        // Several fields fall back to a second entity type when the first one is missing
        fun ArrayList<LocationEntityUiModel>.toReturnAddress(
        ) = BankAccountRequest(
            ibanNumber = getLocationNameById(103, this)
                ?: getLocationNameById(113, this),
            accountOwner = getLocationNameById(114, this),
            accountNumber = getLocationNameById(110, this),
            // The description (entity 115, else 107) has no field in the request.
            nationalId = getLocationNameById(112, this),
            bankCode = getLocationNameById(109, this)
                ?: find { it.addressEntityTypeId == 108L }?.bankCode,
            bankName = getLocationNameById(108, this),
            bankSelection = null,
            bankId = find { it.addressEntityTypeId == 108L }?.addressEntityId
        )

        /**
         * products and getWishList are mapped separately: products keeps only productId and
         * quantity, while getWishList carries the full item details. infoMessages are copied
         * through map { it } without fallbacks. isProductNotFoundPopup is passed on as it is and
         * may be null, unlike the other fields.
         */
        fun GetWishListResponse?.toWishListDetail() = WishListResponseUiModel(
            totalWishListCount = this?.totalWishListCount.toIntOrZero(),
            wishListId = this?.wishListId.orEmpty(),
            products = this?.products?.map { product ->
                WishListProductUiModel(
                    productId = product.productId.orNegativeOne(),
                    quantity = product.quantity.toIntOrZero()
                )
            }?.toArrayList() ?: arrayListOf(),
            wishList = this?.getWishList?.map { wishListProduct ->
                WishListItemUiModel(
                    productId = wishListProduct.productId.orNegativeOne(),
                    optionId = wishListProduct.optionId.orNegativeOne(),
                    optionRef = wishListProduct.optionRef.orNegativeOne(),
                    modelId = wishListProduct.modelId.orNegativeOne(),
                    modelTitle = wishListProduct.modelTitle.orEmpty(),
                    storeName = wishListProduct.storeName.orEmpty(),
                    color = wishListProduct.color.orEmpty(),
                    size = wishListProduct.size.orEmpty(),
                    specialCode = wishListProduct.specialCode.orEmpty(),
                    firstPrice = wishListProduct.firstPrice.toDoubleOrZero(),
                    firstPriceStr = wishListProduct.firstPriceStr.orEmpty(),
                    price = wishListProduct.price.toDoubleOrZero(),
                    priceStr = wishListProduct.priceStr.orEmpty(),
                    requestedProductQuantity = wishListProduct.requestedProductQuantity.toIntOrZero(),
                    purchasedProductQuantity = wishListProduct.purchasedProductQuantity.toIntOrZero(),
                    statusInfo = wishListProduct.statusInfo.orEmpty(),
                    imageUrl = wishListProduct.imageUrl.orEmpty(),
                    statusInfoBgColorHexCode = wishListProduct.statusInfoBgColorHexCode.orEmpty(),
                )
            }?.toArrayList() ?: arrayListOf(),
            infoMessages = this?.infoMessages?.map { it }?.toArrayList() ?: arrayListOf(),
            isProductNotFoundPopup = this?.isProductNotFoundPopup,
            wishListExpireInfo = WishListExpireInfoUiModel(
                isWishListExpire =  this?.wishListExpireInfo?.isWishListExpire.orFalse(),
                expireInfoTitle = this?.wishListExpireInfo?.expireInfoTitle.orEmpty(),
                expireInfoMessage = this?.wishListExpireInfo?.expireInfoMessage.orEmpty()
            )
        )

        /**
         * Each uploaded file keeps only its orderItemId and fileName, and a null response or
         * uploadedFile list gives emptyList().
         */
        fun UploadFilesResponse?.toUploadImageFiles() = UploadImageFilesUiModel(
            uploadedFileList = this?.uploadedFile?.map {
                UploadImageFileUiModel(
                    orderItemId = it.orderItemId.orZero(),
                    fileName = it.fileName.orEmpty()
                )
            } ?: emptyList()
        )

    }
}
