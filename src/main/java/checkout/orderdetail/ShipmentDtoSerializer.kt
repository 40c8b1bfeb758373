// Written against the serialization plugin's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package checkout.orderdetail

import kotlinx.serialization.builtins.nullable

/**
 * Converts ShipmentDto to and from a 26-element structure for any kotlinx.serialization format.
 * Element n must mean the same property in the descriptor, at position n of childSerializers, in
 * branch n of deserialize, in mask bit 1 shl n, and in the nth guard of serialize. Adding,
 * removing or reordering a property means editing all five places in step, or values land in the
 * wrong fields.
 */
object ShipmentDtoSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<ShipmentDto> {
    /**
     * The count 26 must equal the number of addElement calls below, because the descriptor is
     * built for exactly that many elements; the serial name is a fixed string that does not follow
     * this file's package, so anything keyed on the serial name sees that string.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.orderdetail.ShipmentDto",
            ShipmentDtoSerializer,
            26
        ).apply {
            // The true flag marks each element optional, so a format may leave any key out and
            // deserialize then keeps that property null; no element here is required.
            addElement("sellerName", true)
            addElement("shipmentNumber", true)
            addElement("deliveryAnnouncement", true)
            addElement("shipmentDetail", true)
            // Indexes 4 to 6 are list-valued; their serializers come from ShipmentDto.serializers
            // rather than a builtin, and the same entries are used in childSerializers,
            // deserialize and serialize.
            addElement("shipmentItems", true)
            addElement("rejectedReturnItems", true)
            addElement("orderPaymentDetail", true)
            addElement("shipmentId", true)
            addElement("sellerId", true)
            addElement("isEstimatedDateActive", true)
            addElement("cargoCompanyId", true)
            addElement("cargoCompanyName", true)
            addElement("trackingUrl", true)
            addElement("rmaCodeStr", true)
            addElement("rmaCode", true)
            addElement("isSellerStore", true)
            addElement("warehouseId", true)
            addElement("isBillingActive", true)
            addElement("returnId", true)
            addElement("shipToBillingAddress", true)
            // orderType here and qrResult, refundClickEvent and refundEventModel at 23 to 25 are
            // nested structures, each handled by its own serializer().
            addElement("orderType", true)
            addElement("shipmentPopUpMessage", true)
            addElement("isVisibleQRCode", true)
            addElement("qrResult", true)
            addElement("refundClickEvent", true)
            // refundEventModel is the last element, index 25, which is why the mask reaches bit
            // 0x2000000.
            addElement("refundEventModel", true)
        }

    /**
     * Position n of this array is the serializer for element n, so its order must match the
     * addElement calls; every entry is wrapped in .nullable because each property accepts and may
     * hold null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Entries 4, 5 and 6 read ShipmentDto.serializers by index through .value; pointing at the
        // wrong index would hand a serializer for the wrong element type, such as the
        // PaymentDetailDto list for shipmentItems.
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            ShipmentDetailDto.serializer().nullable,
            ShipmentDto.serializers[4].value.nullable,
            ShipmentDto.serializers[5].value.nullable,
            ShipmentDto.serializers[6].value.nullable,
            kotlinx.serialization.internal.LongSerializer.nullable,
            kotlinx.serialization.internal.LongSerializer.nullable,
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            kotlinx.serialization.internal.LongSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            kotlinx.serialization.internal.LongSerializer.nullable,
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            kotlinx.serialization.internal.LongSerializer.nullable,
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            OrderTypeDto.serializer().nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            QrResultDto.serializer().nullable,
            RefundClickEventDto.serializer().nullable,
            RefundEventDto.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order decodeElementIndex reports them and builds ShipmentDto once
     * the structure ends; a key that never appears leaves its local at null, and any index the
     * when does not list, including a negative code other than -1, throws UnknownFieldException.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ShipmentDto {
        val inputClassDesc = descriptor
        // beginStructure opens the object; every decode call below must use this compositeDecoder
        // and the same descriptor until endStructure.
        val compositeDecoder = decoder.beginStructure(inputClassDesc)
        // There is one local per element, declared in index order and all starting at null, which
        // is the value a property keeps when its key is absent from the input.
        var sellerName: String? = null
        var shipmentNumber: String? = null
        var deliveryAnnouncement: String? = null
        var shipmentDetail: ShipmentDetailDto? = null
        var shipmentItems: kotlin.collections.List<ShipmentItemDto>? = null
        var rejectedReturnItems: kotlin.collections.List<ShipmentItemDto>? = null
        var orderPaymentDetail: kotlin.collections.List<PaymentDetailDto>? = null
        var shipmentId: kotlin.Long? = null
        var sellerId: kotlin.Long? = null
        var isEstimatedDateActive: kotlin.Boolean? = null
        var cargoCompanyId: kotlin.Long? = null
        var cargoCompanyName: String? = null
        var trackingUrl: String? = null
        var rmaCodeStr: String? = null
        var rmaCode: String? = null
        var isSellerStore: kotlin.Boolean? = null
        var warehouseId: kotlin.Long? = null
        var isBillingActive: kotlin.Boolean? = null
        var returnId: kotlin.Long? = null
        var shipToBillingAddress: kotlin.Boolean? = null
        var orderType: OrderTypeDto? = null
        var shipmentPopUpMessage: String? = null
        var isVisibleQRCode: kotlin.Boolean? = null
        var qrResult: QrResultDto? = null
        var refundClickEvent: RefundClickEventDto? = null
        var refundEventModel: RefundEventDto? = null
        // Bit n is set when element n is read; for input holding only sellerName (index 0) and
        // shipmentId (index 7), the mask ends as 0x1 or 0x80 = 0x81. With 26 elements the highest
        // bit is 0x2000000, so one Int holds them all.
        var bitMask0 = 0
        // Only the -1 branch clears this; every other branch either continues or throws.
        var readAll = true
        loop@ while (readAll) {
            // decodeElementIndex returns -1 when no elements remain; if the input repeats a key,
            // that key's index is returned again.
            val index = compositeDecoder.decodeElementIndex(inputClassDesc)
            when (index) {
                -1 -> {
                    readAll = false
                    continue
                }
                0 -> {
                    // The current value is passed as the previous value; for a plain string the
                    // new decode replaces it, so with a repeated key the later occurrence wins.
                    sellerName = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 0,
                        kotlinx.serialization.internal.StringSerializer,
                        sellerName
                    )
                    bitMask0 = bitMask0 or 0x1
                    // continue goes back to decodeElementIndex; no branch falls through into
                    // another.
                    continue
                }
                1 -> {
                    shipmentNumber = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 1,
                        kotlinx.serialization.internal.StringSerializer,
                        shipmentNumber
                    )
                    bitMask0 = bitMask0 or 0x2
                    continue
                }
                2 -> {
                    deliveryAnnouncement = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        2,
                        kotlinx.serialization.internal.StringSerializer,
                        deliveryAnnouncement
                    )
                    bitMask0 = bitMask0 or 0x4
                    continue
                }
                3 -> {
                    // ShipmentDetailDto is read as a nested structure by its own serializer, while
                    // a null in the input yields null through the nullable decode.
                    shipmentDetail = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        3,
                        ShipmentDetailDto.serializer(),
                        shipmentDetail
                    )
                    bitMask0 = bitMask0 or 0x8
                    continue
                }
                4 -> {
                    // Uses entry 4 of ShipmentDto.serializers, the same one childSerializers lists
                    // for index 4; the list read so far is handed in as the previous value.
                    shipmentItems = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 4,
                        ShipmentDto.serializers[4].value, shipmentItems
                    )
                    bitMask0 = bitMask0 or 0x10
                    continue
                }
                5 -> {
                    // Uses the same ShipmentItemDto element type as shipmentItems but a separate
                    // entry, index 5, so the two lists never share a slot or a mask bit.
                    rejectedReturnItems = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 5,
                        ShipmentDto.serializers[5].value, rejectedReturnItems
                    )
                    bitMask0 = bitMask0 or 0x20
                    continue
                }
                6 -> {
                    // Entry 6 decodes a list of PaymentDetailDto; the bit 0x40 is 1 shl 6.
                    orderPaymentDetail = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 6,
                        ShipmentDto.serializers[6].value, orderPaymentDetail
                    )
                    bitMask0 = bitMask0 or 0x40
                    continue
                }
                7 -> {
                    // Mask bits follow the index, not the type: shipmentId at 7 sets 0x80,
                    // sellerId at 8 sets 0x100, and the other Long ids sit at 10, 16 and 18.
                    shipmentId = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        7,
                        kotlinx.serialization.internal.LongSerializer,
                        shipmentId
                    )
                    bitMask0 = bitMask0 or 0x80
                    continue
                }
                8 -> {
                    sellerId = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        8,
                        kotlinx.serialization.internal.LongSerializer,
                        sellerId
                    )
                    bitMask0 = bitMask0 or 0x100
                    continue
                }
                9 -> {
                    // The flags at indexes 9, 15, 17, 19 and 22 are nullable Booleans, so an
                    // absent flag stays null rather than false and callers must tell null apart
                    // from false.
                    isEstimatedDateActive = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 9,
                        kotlinx.serialization.internal.BooleanSerializer,
                        isEstimatedDateActive
                    )
                    bitMask0 = bitMask0 or 0x200
                    continue
                }
                10 -> {
                    cargoCompanyId = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 10,
                        kotlinx.serialization.internal.LongSerializer,
                        cargoCompanyId
                    )
                    bitMask0 = bitMask0 or 0x400
                    continue
                }
                11 -> {
                    cargoCompanyName = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 11,
                        kotlinx.serialization.internal.StringSerializer,
                        cargoCompanyName
                    )
                    bitMask0 = bitMask0 or 0x800
                    continue
                }
                12 -> {
                    trackingUrl = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 12,
                        kotlinx.serialization.internal.StringSerializer,
                        trackingUrl
                    )
                    bitMask0 = bitMask0 or 0x1000
                    continue
                }
                // rmaCodeStr (13) and rmaCode (14) are both strings under distinct keys; each is
                // filled only from its own key.
                13 -> {
                    rmaCodeStr = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 13,
                        kotlinx.serialization.internal.StringSerializer,
                        rmaCodeStr
                    )
                    bitMask0 = bitMask0 or 0x2000
                    continue
                }
                14 -> {
                    rmaCode = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 14,
                        kotlinx.serialization.internal.StringSerializer,
                        rmaCode
                    )
                    bitMask0 = bitMask0 or 0x4000
                    continue
                }
                15 -> {
                    // isSellerStore at 15 sets 0x8000, the top bit of the low 16; indexes 16 to 25
                    // use the bits above it.
                    isSellerStore = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 15,
                        kotlinx.serialization.internal.BooleanSerializer,
                        isSellerStore
                    )
                    bitMask0 = bitMask0 or 0x8000
                    continue
                }
                16 -> {
                    warehouseId = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 16,
                        kotlinx.serialization.internal.LongSerializer,
                        warehouseId
                    )
                    bitMask0 = bitMask0 or 0x10000
                    continue
                }
                17 -> {
                    isBillingActive = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 17,
                        kotlinx.serialization.internal.BooleanSerializer,
                        isBillingActive
                    )
                    bitMask0 = bitMask0 or 0x20000
                    continue
                }
                18 -> {
                    returnId = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 18,
                        kotlinx.serialization.internal.LongSerializer,
                        returnId
                    )
                    bitMask0 = bitMask0 or 0x40000
                    continue
                }
                19 -> {
                    shipToBillingAddress = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        19,
                        kotlinx.serialization.internal.BooleanSerializer,
                        shipToBillingAddress
                    )
                    bitMask0 = bitMask0 or 0x80000
                    continue
                }
                20 -> {
                    // orderType is decoded by OrderTypeDto.serializer() as a nested structure
                    // before the loop moves on to the next key.
                    orderType = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        20,
                        OrderTypeDto.serializer(),
                        orderType
                    )
                    bitMask0 = bitMask0 or 0x100000
                    continue
                }
                21 -> {
                    shipmentPopUpMessage = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 21,
                        kotlinx.serialization.internal.StringSerializer,
                        shipmentPopUpMessage
                    )
                    bitMask0 = bitMask0 or 0x200000
                    continue
                }
                22 -> {
                    // isVisibleQRCode (22) and qrResult (23) are decoded independently; nothing
                    // here checks one against the other.
                    isVisibleQRCode = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        22,
                        kotlinx.serialization.internal.BooleanSerializer,
                        isVisibleQRCode
                    )
                    bitMask0 = bitMask0 or 0x400000
                    continue
                }
                23 -> {
                    // The nested objects at 23, 24 and 25 follow the same pattern: their
                    // serializer reads the inner structure and the result replaces the local.
                    qrResult = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 23,
                        QrResultDto.serializer(), qrResult
                    )
                    bitMask0 = bitMask0 or 0x800000
                    continue
                }
                24 -> {
                    refundClickEvent = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 24,
                        RefundClickEventDto.serializer(),
                        refundClickEvent
                    )
                    bitMask0 = bitMask0 or 0x1000000
                    continue
                }
                25 -> {
                    refundEventModel = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 25,
                        RefundEventDto.serializer(),
                        refundEventModel
                    )
                    // 0x2000000 is 1 shl 25, the bit for the last element.
                    bitMask0 = bitMask0 or 0x2000000
                    continue
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure runs only after -1 is seen, closing the object that beginStructure opened;
        // an exception thrown in the loop skips it.
        compositeDecoder.endStructure(inputClassDesc)
        // The mask goes first, then the 26 values in element-index order; swapping two values of
        // the same type, such as rmaCodeStr and rmaCode, would still compile but store each in the
        // other property.
        return ShipmentDto(
            bitMask0, sellerName, shipmentNumber, deliveryAnnouncement,
            shipmentDetail, shipmentItems, rejectedReturnItems, orderPaymentDetail,
            shipmentId, sellerId, isEstimatedDateActive, cargoCompanyId,
            cargoCompanyName, trackingUrl, rmaCodeStr, rmaCode, isSellerStore,
            warehouseId, isBillingActive, returnId, shipToBillingAddress, orderType,
            shipmentPopUpMessage, isVisibleQRCode, qrResult, refundClickEvent, refundEventModel
        )
    }

    /**
     * Writes elements in index order, each behind a guard: the element is written when its value
     * is non-null or shouldEncodeElementDefault allows it. With Json and encodeDefaults off, a
     * ShipmentDto holding only shipmentId = 10 produces just the shipmentId key.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ShipmentDto) {
        val compositeEncoder =
            encoder.beginStructure(descriptor)
        // A null value is skipped unless defaults are encoded, so a property decoded from an
        // explicit null is written back as an absent key; when the guard passes and the value is
        // null, encodeNullableSerializableElement writes an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.sellerName != null
        ) {
            // These blocks fix the output order, sellerName first and refundEventModel last,
            // whatever order the keys had on input.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0,
                kotlinx.serialization.internal.StringSerializer, value.sellerName
            )
        }
        // shouldEncodeElementDefault is evaluated before the null check, so the encoder is asked
        // about every index even when the value is present.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.shipmentNumber != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                kotlinx.serialization.internal.StringSerializer, value.shipmentNumber
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.deliveryAnnouncement != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                kotlinx.serialization.internal.StringSerializer,
                value.deliveryAnnouncement
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.shipmentDetail != null
        ) {
            // A non-null nested object is written by ShipmentDetailDto's own serializer as an
            // inner structure.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                ShipmentDetailDto.serializer(),
                value.shipmentDetail
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.shipmentItems != null
        ) {
            // List elements reuse entries 4 to 6 of ShipmentDto.serializers, the same ones
            // deserialize reads them with, so each list encodes and decodes through one
            // serializer.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 4,
                ShipmentDto.serializers[4].value, value.shipmentItems
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.rejectedReturnItems != null
        ) {
            // An empty list is non-null, so it is written as an empty list rather than dropped.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 5,
                ShipmentDto.serializers[5].value, value.rejectedReturnItems
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.orderPaymentDetail != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 6,
                ShipmentDto.serializers[6].value, value.orderPaymentDetail
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.shipmentId != null
        ) {
            // Long and Boolean elements follow the same guard; a zero id or a false flag is
            // non-null and is always written.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 7,
                kotlinx.serialization.internal.LongSerializer, value.shipmentId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                8
            ) || value.sellerId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 8,
                kotlinx.serialization.internal.LongSerializer, value.sellerId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                9
            ) || value.isEstimatedDateActive != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                kotlinx.serialization.internal.BooleanSerializer,
                value.isEstimatedDateActive
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                10
            ) || value.cargoCompanyId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 10,
                kotlinx.serialization.internal.LongSerializer, value.cargoCompanyId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                11
            ) || value.cargoCompanyName != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                kotlinx.serialization.internal.StringSerializer,
                value.cargoCompanyName
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                12
            ) || value.trackingUrl != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                kotlinx.serialization.internal.StringSerializer,
                value.trackingUrl
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                13
            ) || value.rmaCodeStr != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                kotlinx.serialization.internal.StringSerializer,
                value.rmaCodeStr
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                14
            ) || value.rmaCode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 14,
                kotlinx.serialization.internal.StringSerializer, value.rmaCode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                15
            ) || value.isSellerStore != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 15,
                kotlinx.serialization.internal.BooleanSerializer, value.isSellerStore
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                16
            ) || value.warehouseId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 16,
                kotlinx.serialization.internal.LongSerializer, value.warehouseId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                17
            ) || value.isBillingActive != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 17,
                kotlinx.serialization.internal.BooleanSerializer, value.isBillingActive
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                18
            ) || value.returnId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 18,
                kotlinx.serialization.internal.LongSerializer, value.returnId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                19
            ) || value.shipToBillingAddress != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                kotlinx.serialization.internal.BooleanSerializer,
                value.shipToBillingAddress
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                20
            ) || value.orderType != null
        ) {
            // An orderType whose own fields are all null is still non-null here, so it is written
            // as a nested object.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                OrderTypeDto.serializer(),
                value.orderType
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                21
            ) || value.shipmentPopUpMessage != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 21,
                kotlinx.serialization.internal.StringSerializer, value.shipmentPopUpMessage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                22
            ) || value.isVisibleQRCode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                kotlinx.serialization.internal.BooleanSerializer,
                value.isVisibleQRCode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                23
            ) || value.qrResult != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 23,
                QrResultDto.serializer(), value.qrResult
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                24
            ) || value.refundClickEvent != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 24,
                RefundClickEventDto.serializer(), value.refundClickEvent
            )
        }
        // refundEventModel is the last guard; it uses RefundEventDto.serializer(), the same
        // serializer deserialize uses at index 25.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                25
            ) || value.refundEventModel != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 25,
                RefundEventDto.serializer(), value.refundEventModel
            )
        }
        // endStructure closes the object after all 26 guards whether or not any element was
        // written, so an all-null ShipmentDto under Json without encodeDefaults becomes an empty
        // object.
        compositeEncoder.endStructure(descriptor)
    }

}
