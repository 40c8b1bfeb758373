/*
 * Converts OrderPaymentDetailDto to and from any kotlinx.serialization format using a descriptor
 * of fifteen optional elements: amounts with their string forms, a fee title, a warning message
 * and a list of payment methods. The descriptor built once in init fixes each element's index, and
 * childSerializers, deserialize and serialize must all use those same indices in the same order.
 * deserialize decodes elements in whatever order the decoder reports them, records each one in a
 * bit mask, and hands the mask plus all values to the DTO constructor. serialize writes each
 * element only when it is non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for order payment detail fields (prices, discounts, totals, payment methods). */
object OrderPaymentDetailDtoSerializer : GeneratedSerializer<OrderPaymentDetailDto> {
    /**
     * Assigned exactly once in init and read by every method below; Kotlin runs an object's
     * initializer before any member is used, so it is never unset when read.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 15 must equal the number of addElement calls that follow, and the serial name
        // string is the name formats see for this type.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderPaymentDetailDto", this, 15)
        // Element order here fixes indices 0 to 14 used by every method below; the second argument
        // true marks each element optional in the descriptor, which formats can query through
        // isElementOptional.
        serialDesc.addElement("price", true)
        serialDesc.addElement("priceStr", true)
        serialDesc.addElement("discount", true)
        serialDesc.addElement("discountStr", true)
        serialDesc.addElement("shippingPrice", true)
        serialDesc.addElement("shippingPriceStr", true)
        serialDesc.addElement("additionalFeePrice", true)
        serialDesc.addElement("additionalFeePriceStr", true)
        serialDesc.addElement("additionalFeePriceTitle", true)
        serialDesc.addElement("refundedAmount", true)
        serialDesc.addElement("refundedAmountStr", true)
        serialDesc.addElement("totalPrice", true)
        serialDesc.addElement("totalPriceStr", true)
        serialDesc.addElement("paymentWarningMessage", true)
        serialDesc.addElement("orderPaymentMethods", true)
        // Published only after all fifteen elements are added, so readers of descriptor never see
        // a partial element list.
        descriptor = serialDesc
    }

    // Child serializers for payment details and payment methods.
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 14's serializer comes from the DTO's typeSerializers table via .value rather than
        // being named here; the other entries are Double and String serializers wrapped in
        // nullable, matching the Double? and String? locals in deserialize.
        val typeSerializers = OrderPaymentDetailDto.typeSerializers
        // Position in this array must equal the element's descriptor index; the inline numbers
        // mark that pairing, and a reorder here without the same reorder in init would pair a name
        // with the wrong type.
        return arrayOf(
            /* 0 */ DoubleSerializer.nullable,
            /* 1 */ StringSerializer.nullable,
            /* 2 */ DoubleSerializer.nullable,
            /* 3 */ StringSerializer.nullable,
            /* 4 */ DoubleSerializer.nullable,
            /* 5 */ StringSerializer.nullable,
            /* 6 */ DoubleSerializer.nullable,
            /* 7 */ StringSerializer.nullable,
            /* 8 */ StringSerializer.nullable,
            /* 9 */ DoubleSerializer.nullable,
            /* 10 */ StringSerializer.nullable,
            /* 11 */ DoubleSerializer.nullable,
            /* 12 */ StringSerializer.nullable,
            /* 13 */ StringSerializer.nullable,
            /* 14 */ typeSerializers[14].value.nullable
        )
    }

    // Deserializes numeric amounts and payment method list.
    override fun deserialize(decoder: Decoder): OrderPaymentDetailDto {
        // beginStructure opens the composite that endStructure closes after the loop; every
        // element read in between goes through this input rather than through decoder.
        val input = decoder.beginStructure(descriptor)

        // Read once before the loop so the index 14 branch uses the same table entry as
        // childSerializers.
        val typeSerializers = OrderPaymentDetailDto.typeSerializers
        // All fifteen locals start null, so an element the input never mentions reaches the
        // constructor as null together with a clear bit in seenFields.
        var price: Double? = null
        var priceStr: String? = null
        var discount: Double? = null
        var discountStr: String? = null
        var shippingPrice: Double? = null
        var shippingPriceStr: String? = null
        var additionalFeePrice: Double? = null
        var additionalFeePriceStr: String? = null
        var additionalFeePriceTitle: String? = null
        var refundedAmount: Double? = null
        var refundedAmountStr: String? = null
        var totalPrice: Double? = null
        var totalPriceStr: String? = null
        var paymentWarningMessage: String? = null
        var orderPaymentMethods: List<OrderPaymentMethodDto>? = null

        // Bit i is set when element i is decoded, that is 1 shl i; for example, input holding only
        // price and totalPrice gives 1 or 0x800 = 0x801.
        var seenFields = 0
        var reading = true

        // The decoder picks the order, so keys can arrive in any sequence; the loop ends only when
        // decodeElementIndex returns DECODE_DONE.
        while (reading) {
            // Any index outside 0 to 14 other than DECODE_DONE, including a negative special
            // value, reaches the else branch and throws UnknownFieldException with that index.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                /* 0 */
                0 -> {
                    // The current value is passed as the previous value; if a key repeats, the
                    // later decode replaces price and the bit already set stays set.
                    price =
                        input.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, price)
                    seenFields =
                        seenFields or 1
                }

                /* 1 */
                1 -> {
                    priceStr =
                        input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, priceStr)
                    seenFields =
                        seenFields or 2
                }

                /* 2 */
                2 -> {
                    discount =
                        input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, discount)
                    seenFields =
                        seenFields or 4
                }

                /* 3 */
                3 -> {
                    discountStr =
                        input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, discountStr)
                    seenFields =
                        seenFields or 8
                }

                /* 4 */
                4 -> {
                    shippingPrice =
                        input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer, shippingPrice)
                    // From index 4 the masks are written in hex: 0x10 is 1 shl 4, and so on up to
                    // 0x4000 for index 14.
                    seenFields =
                        seenFields or 0x10
                }

                /* 5 */
                5 -> {
                    shippingPriceStr =
                        input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, shippingPriceStr)
                    seenFields =
                        seenFields or 0x20
                }

                /* 6 */
                6 -> {
                    additionalFeePrice =
                        input.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer, additionalFeePrice)
                    seenFields =
                        seenFields or 0x40
                }

                /* 7 */
                7 -> {
                    additionalFeePriceStr =
                        input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, additionalFeePriceStr)
                    seenFields =
                        seenFields or 0x80
                }

                /* 8 */
                8 -> {
                    additionalFeePriceTitle =
                        input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, additionalFeePriceTitle)
                    seenFields =
                        seenFields or 0x100
                }

                /* 9 */
                9 -> {
                    refundedAmount =
                        input.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer, refundedAmount)
                    seenFields =
                        seenFields or 0x200
                }

                /* 10 */
                10 -> {
                    refundedAmountStr =
                        input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, refundedAmountStr)
                    seenFields =
                        seenFields or 0x400
                }

                /* 11 */
                11 -> {
                    totalPrice =
                        input.decodeNullableSerializableElement(descriptor, 11, DoubleSerializer, totalPrice)
                    seenFields =
                        seenFields or 0x800
                }

                /* 12 */
                12 -> {
                    totalPriceStr =
                        input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, totalPriceStr)
                    seenFields =
                        seenFields or 0x1000
                }

                /* 13 */
                13 -> {
                    paymentWarningMessage =
                        input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, paymentWarningMessage)
                    seenFields =
                        seenFields or 0x2000
                }

                /* 14 */
                14 -> {
                    // The list is decoded with the same typeSerializers entry that
                    // childSerializers reports for index 14, so the declared child serializer and
                    // the actual decoding agree.
                    orderPaymentMethods =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            typeSerializers[14].value,
                            orderPaymentMethods,
                        )
                    seenFields =
                        seenFields or 0x4000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Called only after DECODE_DONE; an exception thrown inside the loop skips it.
        input.endStructure(descriptor)

        // Arguments go by position: the mask first, then the fifteen values in descriptor order,
        // which must match the parameter order of the constructor that takes the mask.
        return OrderPaymentDetailDto(
            /* seenFields = */
            seenFields,
            price,
            priceStr,
            discount,
            discountStr,
            shippingPrice,
            shippingPriceStr,
            additionalFeePrice,
            additionalFeePriceStr,
            additionalFeePriceTitle,
            refundedAmount,
            refundedAmountStr,
            totalPrice,
            totalPriceStr,
            paymentWarningMessage,
            orderPaymentMethods,
        )
    }

    // Serializes optional payment fields and methods.
    override fun serialize(encoder: Encoder, value: OrderPaymentDetailDto) {
        // The local shadows the property, so the calls below read the same descriptor built in
        // init.
        val descriptor = descriptor
        // All values are read out of the DTO before the structure is opened; the encoding below
        // reads only these locals.
        val orderPaymentMethods = value.orderPaymentMethods
        val paymentWarningMessage = value.paymentWarningMessage
        val totalPriceStr = value.totalPriceStr
        val totalPrice = value.totalPrice
        val refundedAmountStr = value.refundedAmountStr
        val refundedAmount = value.refundedAmount
        val additionalFeePriceTitle = value.additionalFeePriceTitle
        val additionalFeePriceStr = value.additionalFeePriceStr
        val additionalFeePrice = value.additionalFeePrice
        val shippingPriceStr = value.shippingPriceStr
        val shippingPrice = value.shippingPrice
        val discountStr = value.discountStr
        val discount = value.discount
        val priceStr = value.priceStr
        val price = value.price

        val output = encoder.beginStructure(descriptor)

        val typeSerializers = OrderPaymentDetailDto.typeSerializers
        // An element is written when it is non-null or when the format says defaults should be
        // encoded at that index; with Json at its default settings, a null price is left out
        // entirely, so price 12.5 with every other field null writes only price.
        if (output.shouldEncodeElementDefault(descriptor, 0) || price != null) {
            output.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer, price)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || priceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, priceStr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || discount != null) {
            output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, discount)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || discountStr != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, discountStr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || shippingPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, shippingPrice)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || shippingPriceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, shippingPriceStr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || additionalFeePrice != null) {
            output.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer, additionalFeePrice)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || additionalFeePriceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, additionalFeePriceStr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || additionalFeePriceTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, additionalFeePriceTitle)
        }

        if (output.shouldEncodeElementDefault(descriptor, 9) || refundedAmount != null) {
            output.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer, refundedAmount)
        }

        if (output.shouldEncodeElementDefault(descriptor, 10) || refundedAmountStr != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, refundedAmountStr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || totalPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 11, DoubleSerializer, totalPrice)
        }

        if (output.shouldEncodeElementDefault(descriptor, 12) || totalPriceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, totalPriceStr)
        }

        if (output.shouldEncodeElementDefault(descriptor, 13) || paymentWarningMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, paymentWarningMessage)
        }

        // The payment method list goes through typeSerializers entry 14 as in deserialize, so an
        // encoded list can be read back by the same entry.
        if (output.shouldEncodeElementDefault(descriptor, 14) || orderPaymentMethods != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                14,
                typeSerializers[14].value,
                orderPaymentMethods,
            )
        }

        // Closes the structure opened by beginStructure once every element has been written or
        // skipped.
        output.endStructure(descriptor)
    }
}
