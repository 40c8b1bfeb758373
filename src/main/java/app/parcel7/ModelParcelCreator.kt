package app.parcel7

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ConsolidatedOrderUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.CreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.PriteRixModelUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderAgreementUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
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
import com.lcw.feature.precheckout.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.domain.model.SavedCard
import payment.intention.PaymentIntentionType

/**
 * One Parcelable.Creator serves many model types, and creatorType picks which one it builds. Each
 * branch reads fields in a fixed sequence that must match the order the writer used exactly,
 * because a Parcel has no field names. If one read is added, dropped or reordered, every value
 * after it shifts and is read as the wrong type or field.
 */
class ModelParcelCreator(
    val creatorType: Int
) : Parcelable.Creator<Any> {

    /**
     * Any `parcel.readString() as String` throws if the writer stored a null, so those fields must
     * never be written as null. Plain `readString()` results may be null. Booleans are stored as
     * ints, and any nonzero value reads as true.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (creatorType) {
            0 -> PriteRixModelUiModel(
                cardImage = parcel.readString() as String,
                cardName = parcel.readString() as String,
                senderName = parcel.readString() as String,
                receiverName = parcel.readString() as String,
                message = parcel.readString(),
                isCardDelivery = parcel.readInt() != 0,
                isSent = parcel.readInt() != 0
            )

            1 -> OrderAgreementUiModel(
                contractTitle = parcel.readString() as String,
                contractUrl = parcel.readString() as String,
                contractDescription = parcel.readString() as String,
                contractLinkText = parcel.readString() as String
            )

            2 -> OrderContractsDetailUiModel(
                title = parcel.readString() as String,
                orderContractsList = readCreatorList(parcel, OrderContractsItemUiModel.CREATOR)
            )

            3 -> OrderContractsItemUiModel(
                recipientContractId = parcel.readInt(),
                recipientContractName = parcel.readString() as String
            )

            // The nested models here are read directly through their creators, with no presence
            // flag. The writer must always write them, and none of them can come back null.
            4 -> OrderDetail(
                memo = parcel.readString(),
                orderInfo = OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
                shipmentDetailList = readCreatorList(parcel, OrderShipmentDetailUiModel.CREATOR),
                orderRecipientDetail = OrderRecipientDetailUiModel.CREATOR.createFromParcel(parcel),
                orderPaymentDetail = OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                orderRefundDetailList = OrderRefundDetailUiModel.CREATOR.createFromParcel(parcel),
                orderContractsDetail = OrderContractsDetailUiModel.CREATOR.createFromParcel(parcel)
            )

            5 -> OrderDetailComponentUiModel(
                componentId = parcel.readLong(),
                componentName = parcel.readString(),
                componentType = ComponentType.valueOf(parcel.readString() as String),
                orderInfoDetail = OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
                orderMemo = parcel.readString(),
                orderShipmentDetailList = readCreatorList(parcel, OrderShipmentDetailUiModel.CREATOR),
                orderRecipientDetail = OrderRecipientDetailUiModel.CREATOR.createFromParcel(parcel),
                priteRixModel = PriteRixModelUiModel.CREATOR.createFromParcel(parcel),
                orderPaymentDetail = OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                orderRefundDetailList = OrderRefundDetailUiModel.CREATOR.createFromParcel(parcel),
                orderRefundMessage = parcel.readString(),
                orderContractsDetail = OrderContractsDetailUiModel.CREATOR.createFromParcel(parcel)
            )

            6 -> OrderInfoDetailUiModel(
                customerId = parcel.readLong(),
                orderNumber = parcel.readString() as String,
                orderId = parcel.readLong(),
                displayOrderId = parcel.readString() as String,
                orderDate = parcel.readString() as String,
                isDirectOrder = parcel.readInt() != 0,
                orderStatus = parcel.readString(),
                orderStatusMessageList = readCreatorList(parcel, ShipmentStateMessageUiModel.CREATOR),
                totalOrderPrice = parcel.readDouble(),
                formattedTotalOrderPrice = parcel.readString() as String,
                totalAmountToBePaid = parcel.readDouble(),
                formattedTotalAmountToBePaid = parcel.readString() as String,
                consolidatedOrderInfo = if (parcel.readInt() == 0) null else ConsolidatedOrderUiModel.CREATOR.createFromParcel(
                    parcel
                ),
                isTempOrder = parcel.readInt() != 0
            )

            7 -> OrderPaymentDetailUiModel(
                price = parcel.readDouble(),
                formattedPrice = parcel.readString() as String,
                discountPrice = parcel.readDouble(),
                formattedDiscountPrice = parcel.readString() as String,
                usePoint = parcel.readDouble(),
                formattedUsePoint = parcel.readString() as String,
                totalUnitPrice = parcel.readDouble(),
                formattedTotalUnitPrice = parcel.readString() as String,
                totalUnitPriceInfo = parcel.readString() as String,
                totalConsultationFee = parcel.readDouble(),
                formattedTotalConsultationFee = parcel.readString() as String,
                giftCardPrice = parcel.readDouble(),
                formattedGiftCardPrice = parcel.readString() as String,
                priceInfo = parcel.readString() as String,
                orderPaymentMethodList = readCreatorList(parcel, OrderPaymentMethodUiModel.CREATOR),
                isGiftCardPayment = parcel.readInt() != 0
            )

            8 -> OrderPaymentMethodUiModel(
                paymentMethodName = parcel.readString() as String,
                paymentMethodCode = parcel.readString() as String,
                paymentPrice = parcel.readDouble(),
                formattedPaymentPrice = parcel.readString() as String,
                creditCardInfoList = readCreatorList(parcel, CreditCardInfoUiModel.CREATOR),
                isCreditCardPayment = parcel.readInt() != 0
            )

            9 -> OrderRecipientDetailUiModel(
                recipient = parcel.readString() as String,
                addressChangeableTime = parcel.readLong(),
                shippingAddress = AddressUiModel.CREATOR.createFromParcel(parcel),
                billingAddress = AddressUiModel.CREATOR.createFromParcel(parcel),
                priteRixModelList = PriteRixModelUiModel.CREATOR.createFromParcel(parcel),
                isAddressChange = parcel.readInt() != 0
            )

            10 -> OrderRefundDetailUiModel(
                orderRefundList = readCreatorList(parcel, OrderRefundUiModel.CREATOR)
            )

            11 -> OrderRefundUiModel(
                refundTitle = parcel.readString() as String,
                refundMethodList = readCreatorList(parcel, RefundMethodUiModel.CREATOR)
            )

            12 -> OrderShipmentDetailUiModel(
                orderId = parcel.readLong(),
                shipmentList = readCreatorList(parcel, ShipmentUiModel.CREATOR)
            )

            13 -> OrderTypeUiModel(
                dealOrderType = parcel.readInt(),
                dealOrderTypeNm = parcel.readString() as String,
                dealOrderTypeDesc = parcel.readString() as String
            )

            14 -> QrResultUiModel(
                displayValue = parcel.readString(),
                base64Image = parcel.readString(),
                nextFlag = parcel.readInt()
            )

            15 -> RefundClickEventUiModel(
                action = parcel.readString(),
                label = parcel.readString(),
                value = parcel.readString()
            )

            16 -> RefundEventUiModel(
                event = parcel.readString() as String,
                transactionId = parcel.readString(),
                category = parcel.readString() as String,
                label = parcel.readString() as String,
                action = parcel.readString() as String,
                label2 = parcel.readString() as String,
                eventDate = parcel.readString(),
                items = if (parcel.readInt() != 0) readParcelableList(
                    parcel,
                    RefundEventUiModel::class.java.classLoader
                ) else null
            )

            17 -> RefundMethodUiModel(
                refundMethodName = parcel.readString() as String,
                refundMethodDetail = parcel.readString() as String,
                refundPrice = parcel.readDouble()
            )

            18 -> ReturnableWarningMessageUiModel(
                title = parcel.readString(),
                iconUrl = parcel.readString(),
                isShow = parcel.readInt() != 0,
                color = parcel.readString()
            )

            19 -> ShipmentComponentUiModel(
                isShowCancelShipmentButton = parcel.readInt() != 0,
                isShowReShipShipmentButton = parcel.readInt() != 0,
                isShowGoToReturnButton = parcel.readInt() != 0,
                isShowGoToExchangeButton = parcel.readInt() != 0,
                isShowGoToRefundButton = parcel.readInt() != 0,
                isShowGoToEvaluationButton = parcel.readInt() != 0,
                isShowGoToDeliveryCompletedButton = parcel.readInt() != 0
            )

            20 -> ShipmentDetailUiModel(
                shipmentComponent = ShipmentComponentUiModel.CREATOR.createFromParcel(parcel),
                shipmentStateMessage = ShipmentStateMessageUiModel.CREATOR.createFromParcel(parcel),
                shipmentStateType = ShipmentStateTypeUiModel.CREATOR.createFromParcel(parcel),
                shipmentStateTypeTimeList = readCreatorList(parcel, ShipmentStateTypeUiModel.CREATOR)
            )

            // amountInfo, productEventInfo and evaluation go through readParcelable, which reads a
            // class name before the object and can return null. The four warning messages and
            // orderPaymentDetail use their creators directly and are always present.
            21 -> ShipmentItemUiModel(
                orderItemCode = parcel.readLong(),
                itemCode = parcel.readString() as String,
                itemName = parcel.readString() as String,
                brandName = parcel.readString(),
                colorName = parcel.readString(),
                supplyCode = parcel.readLong(),
                optionCode = parcel.readLong(),
                sizeName = parcel.readString(),
                itemImageUrl = parcel.readString() as String,
                isItemOutOfStock = parcel.readInt() != 0,
                isCancelable = parcel.readInt() != 0,
                isReturnable = parcel.readInt() != 0,
                isExchangeable = parcel.readInt() != 0,
                orderQuantity = parcel.readInt(),
                orderItemCount = parcel.readInt(),
                itemSalePrice = parcel.readDouble(),
                formattedItemSalePrice = parcel.readString() as String,
                totalItemDiscountPrice = parcel.readDouble(),
                formattedTotalItemDiscountPrice = parcel.readString() as String,
                priceType = parcel.readInt(),
                isDiscountApplied = parcel.readInt() != 0,
                isRefundable = parcel.readInt() != 0,
                shipmentId = parcel.readLong(),
                returnableMessage = ReturnableWarningMessageUiModel.CREATOR.createFromParcel(parcel),
                exchangeableMessage = ReturnableWarningMessageUiModel.CREATOR.createFromParcel(parcel),
                cancelableMessage = ReturnableWarningMessageUiModel.CREATOR.createFromParcel(parcel),
                refundableMessage = ReturnableWarningMessageUiModel.CREATOR.createFromParcel(parcel),
                couponName = parcel.readString(),
                memo = parcel.readString(),
                isGiftProduct = parcel.readInt() != 0,
                amountInfo = parcel.readParcelable(ShipmentItemUiModel::class.java.classLoader),
                productEventInfo = parcel.readParcelable(ShipmentItemUiModel::class.java.classLoader),
                orderPaymentDetail = OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                evaluation = parcel.readParcelable(ShipmentItemUiModel::class.java.classLoader)
            )

            22 -> ShipmentStateMessageUiModel(
                message = parcel.readString(),
                iconUrl = parcel.readString(),
                isShowMessage = parcel.readInt() != 0,
                color = parcel.readString()
            )

            23 -> ShipmentStateTypeUiModel(
                state = parcel.readString() as String,
                isShow = parcel.readInt() != 0,
                time = parcel.readString(),
                stateName = parcel.readString() as String
            )

            // Two counted lists follow shipmentDetail one after the other, order items first and
            // cancel items second. refundClickEvent and refundEventUiModel each have a 0/nonzero
            // presence flag. qrResultUiModel has no flag and is always read.
            24 -> ShipmentUiModel(
                supplierName = parcel.readString() as String,
                supplierCode = parcel.readString() as String,
                supplierLogoUrl = parcel.readString(),
                shipmentDetail = ShipmentDetailUiModel.CREATOR.createFromParcel(parcel),
                orderItemList = readCreatorList(parcel, ShipmentItemUiModel.CREATOR),
                cancelItemList = readCreatorList(parcel, ShipmentItemUiModel.CREATOR),
                orderShipmentId = parcel.readLong(),
                deliveryNo = parcel.readLong(),
                isReturnable = parcel.readInt() != 0,
                estimatedDeliveryStart = parcel.readLong(),
                estimatedDeliveryDate = parcel.readString(),
                estimatedShipmentCompletionDate = parcel.readString(),
                shipmentDate = parcel.readString(),
                formattedShipmentDate = parcel.readString() as String,
                isFormattedShipmentDate = parcel.readInt() != 0,
                isB2BShipmentDelivery = parcel.readInt() != 0,
                orderCompleteTime = parcel.readLong(),
                orderPostCparyCompleteTime = parcel.readInt() != 0,
                completionStateTime = parcel.readLong(),
                hasDisposalProduct = parcel.readInt() != 0,
                dealOrderType = OrderTypeUiModel.CREATOR.createFromParcel(parcel),
                cancelOrderPreviousStateTime = parcel.readLong(),
                trackingNumber = parcel.readString(),
                trackingUrl = parcel.readString(),
                refundClickEvent = if (parcel.readInt() == 0) null else RefundClickEventUiModel.CREATOR.createFromParcel(
                    parcel
                ),
                refundEventUiModel = if (parcel.readInt() == 0) null else RefundEventUiModel.CREATOR.createFromParcel(
                    parcel
                ),
                isGift = parcel.readInt() != 0,
                qrResultUiModel = QrResultUiModel.CREATOR.createFromParcel(parcel)
            )

            25 -> MaterialQuickFilterUiModel(
                isSelectedMaterial = parcel.readInt() != 0,
                quickFilterId = parcel.readLong(),
                quickFilterCodeNames = parcel.readLong()
            )

            // amountInfoUiModel is a single parcelable that may be null. sizeComponentList is a
            // counted list that is never null, and an empty list is stored as count 0.
            26 -> HeightComponentUiModel(
                displayOrder = parcel.readInt(),
                isVisible = parcel.readInt() != 0,
                productCode = parcel.readLong(),
                heightCode = parcel.readLong(),
                minimumQuantityAlertThreshold = parcel.readInt(),
                maximumPurchaseLimit = parcel.readInt(),
                heightCodeNames = parcel.readLong(),
                sizeName = parcel.readString(),
                sizeCode = parcel.readString(),
                colorName = parcel.readString(),
                optionCode = parcel.readString(),
                isSoldOut = parcel.readInt() != 0,
                isDisplayInfinite = parcel.readInt() != 0,
                existSimilarWithSameImage = parcel.readInt() != 0,
                amountInfoUiModel = parcel.readParcelable(HeightComponentUiModel::class.java.classLoader),
                sizeComponentList = readParcelableList(parcel, HeightComponentUiModel::class.java.classLoader)
            )

            // heightComponentList comes right after displayOrder and before isVisible, so the
            // writer must emit the list in that position.
            27 -> SizeComponentUiModel(
                displayOrder = parcel.readInt(),
                heightComponentList = readCreatorList(parcel, HeightComponentUiModel.CREATOR),
                isVisible = parcel.readInt() != 0,
                productCode = parcel.readLong(),
                optionCode = parcel.readLong(),
                minimumQuantityAlertThreshold = parcel.readInt(),
                maximumPurchaseLimit = parcel.readInt(),
                supplyCode = parcel.readLong(),
                supplyCodeNames = parcel.readString(),
                sizeName = parcel.readString(),
                sizeCode = parcel.readString(),
                optionName = parcel.readString(),
                isSoldOut = parcel.readInt() != 0,
                colorName = parcel.readString(),
                isDisplayInfinite = parcel.readInt() != 0,
                empty = parcel.readInt() != 0,
                memo = parcel.readString(),
                amountInfo = parcel.readParcelable(SizeComponentUiModel::class.java.classLoader),
                existSimilarWithSameImage = parcel.readInt() != 0,
                isComfortFitSetItem = parcel.readInt() != 0,
                otherSizeStockQuantityList = readParcelableList(parcel, SizeComponentUiModel::class.java.classLoader)
            )

            28 -> PaymentMethod(
                id = parcel.readString(),
                alias = parcel.readString(),
                name = parcel.readString(),
                type = parcel.readString(),
                iconUrl = parcel.readString(),
                billingInfo = parcel.readString(),
                isActive = parcel.readInt() != 0,
                googlePayMerchantId = parcel.readString(),
                googlePayMerchantName = parcel.readString()
            )

            else -> SavedCard(
                token = parcel.readString(),
                maskedPan = parcel.readString(),
                intention = PaymentIntentionType.valueOf(parcel.readString() as String)
            )
        }

    /**
     * The element type for each creatorType must mirror createFromParcel. Any other value,
     * including negatives, yields a SavedCard array, just as the else branch builds a SavedCard.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (creatorType) {
            0 -> arrayOfNulls<PriteRixModelUiModel>(size)
            1 -> arrayOfNulls<OrderAgreementUiModel>(size)
            2 -> arrayOfNulls<OrderContractsDetailUiModel>(size)
            3 -> arrayOfNulls<OrderContractsItemUiModel>(size)
            4 -> arrayOfNulls<OrderDetail>(size)
            5 -> arrayOfNulls<OrderDetailComponentUiModel>(size)
            6 -> arrayOfNulls<OrderInfoDetailUiModel>(size)
            7 -> arrayOfNulls<OrderPaymentDetailUiModel>(size)
            8 -> arrayOfNulls<OrderPaymentMethodUiModel>(size)
            9 -> arrayOfNulls<OrderRecipientDetailUiModel>(size)
            10 -> arrayOfNulls<OrderRefundDetailUiModel>(size)
            11 -> arrayOfNulls<OrderRefundUiModel>(size)
            12 -> arrayOfNulls<OrderShipmentDetailUiModel>(size)
            13 -> arrayOfNulls<OrderTypeUiModel>(size)
            14 -> arrayOfNulls<QrResultUiModel>(size)
            15 -> arrayOfNulls<RefundClickEventUiModel>(size)
            16 -> arrayOfNulls<RefundEventUiModel>(size)
            17 -> arrayOfNulls<RefundMethodUiModel>(size)
            18 -> arrayOfNulls<ReturnableWarningMessageUiModel>(size)
            19 -> arrayOfNulls<ShipmentComponentUiModel>(size)
            20 -> arrayOfNulls<ShipmentDetailUiModel>(size)
            21 -> arrayOfNulls<ShipmentItemUiModel>(size)
            22 -> arrayOfNulls<ShipmentStateMessageUiModel>(size)
            23 -> arrayOfNulls<ShipmentStateTypeUiModel>(size)
            24 -> arrayOfNulls<ShipmentUiModel>(size)
            25 -> arrayOfNulls<MaterialQuickFilterUiModel>(size)
            26 -> arrayOfNulls<HeightComponentUiModel>(size)
            27 -> arrayOfNulls<SizeComponentUiModel>(size)
            28 -> arrayOfNulls<PaymentMethod>(size)
            else -> arrayOfNulls<SavedCard>(size)
        }

    // Reads an int count followed by that many items written without null markers.
    private fun <T> readCreatorList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // The count is the first int. A count of 0 gives an empty list. A negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // Each item is built straight from the creator with no per-item null marker, so the
            // writer must not put null elements into these lists.
            list.add(creator.createFromParcel(parcel))
        }
        return list
    }

    // Reads an int count followed by that many parcelables resolved with the given class loader.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readParcelableList(parcel: Parcel, classLoader: ClassLoader?): ArrayList<T> {
        // Each element is read with readParcelable, which reads a class name before the object.
        // The loader passed in must be able to see those classes.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            list.add(parcel.readParcelable<T>(classLoader) as T)
        }
        return list
    }
}
