/*
 * Converts PaymentCompleteResponse to and from a 29-element structure whose element names,
 * optionality and serializers are fixed by index. Decoding reads elements in whatever order the
 * input supplies them, keeps each one in a local slot, and records which indices arrived in a bit
 * mask. It then passes the values and the mask to the response constructor. Encoding lets
 * BaseResponse write the status element, then writes the other 28 in index order, skipping null
 * ones unless the format asks for defaults. The file-level suppression lets this code reach the
 * internal write$Self helper and serialization internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymentcomplete

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import checkout.deliveryinfo.DeliveryTypeDto
import checkout.deliveryinfo.DeliveryTypeDtoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in marker is required because the object implements GeneratedSerializer and builds a
 * PluginGeneratedSerialDescriptor, both from kotlinx.serialization.internal, so any caller using
 * it directly must opt in too.
 */
@InternalSerializationApi
object PaymentCompleteResponseSerializer : GeneratedSerializer<PaymentCompleteResponse> {

    /**
     * Element indices follow the order of the addElement calls: index 0 is "status" and 28 is
     * "pelsaBexThankYouNote". The childSerializers entries, the when branches in deserialize and
     * the writes in serialize all rely on these same indices. Inserting, removing or reordering an
     * element means changing all four places together.
     */
    override val descriptor: SerialDescriptor = run {
        // The first argument is the serial name that formats report for this structure. The second
        // lets the descriptor take element descriptors from this object's childSerializers. The 29
        // is the element count and has to equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymentcomplete.PaymentCompleteResponse", this, 29).also {
            // The true flag marks the element optional, and every element here has it. An input
            // lacking any key, even an empty object, therefore decodes without a missing-field
            // error and leaves that field null.
            it.addElement("status", true)
            it.addElement("infoMessages", true)
            it.addElement("items", true)
            it.addElement("orderId", true)
            it.addElement("orderNumber", true)
            it.addElement("paymentAmount", true)
            it.addElement("paymentMessage", true)
            it.addElement("paymentNote", true)
            it.addElement("revenue", true)
            it.addElement("shippingMessage", true)
            it.addElement("shippingPrice", true)
            it.addElement("topMessage", true)
            it.addElement("warningMessage", true)
            it.addElement("oid", true)
            it.addElement("threeDCompleteRequestDelay", true)
            it.addElement("additionalParametersAsJson", true)
            // This is the only serial name written with an underscore. It maps to the
            // installmentCount property at index 16, so input must use this spelling and encoding
            // emits it as well.
            it.addElement("installment_count", true)
            it.addElement("carbonFootprintMessages", true)
            it.addElement("attentionInfoMessage", true)
            it.addElement("loanPaymentMessage", true)
            it.addElement("deliveryType", true)
            it.addElement("loanPaymentHelpLink", true)
            it.addElement("isFirstPurchaseAll", true)
            it.addElement("isFirstPurchaseApp", true)
            it.addElement("isInsufficientFundsError", true)
            it.addElement("insufficientFundsMetaData", true)
            it.addElement("returnUrl", true)
            it.addElement("currency", true)
            // Index 28 is the last element, so its bit, 1 shl 28, is the highest one in the
            // presence mask and still fits in a signed Int.
            it.addElement("pelsaBexThankYouNote", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position i supplies the serializer for descriptor element i and must match the type of
        // slot fieldN in deserialize, for example Long at 3 for orderId and String at 16 for
        // installment_count. Every entry is wrapped in nullable so an explicit null in the input
        // decodes to null instead of failing. Indices 1, 2 and 19 come from
        // PaymentCompleteResponse.lazySerializers, the same lazies that deserialize and serialize
        // read, so all three paths share one serializer for each list-typed element.
        return arrayOf(
                ResponseStatusSerializer.nullable,
                PaymentCompleteResponse.lazySerializers[1].value.nullable,
                PaymentCompleteResponse.lazySerializers[2].value.nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                Double.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Double.serializer().nullable,
                String.serializer().nullable,
                Double.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                CarbonFootPrintMessagesDtoSerializer.nullable,
                AttentionInfoMessageDtoSerializer.nullable,
                PaymentCompleteResponse.lazySerializers[19].value.nullable,
                DeliveryTypeDtoSerializer.nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                InsufficientFundsMetaDataSerializer.nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                PelsaBexThankYouNoteSerializer.nullable)
    }

    /**
     * Decodes one PaymentCompleteResponse by opening the structure, looping over element indices
     * until the decoder reports the end, and closing the structure before calling the constructor.
     * No element is required, so the result can have every field null.
     */
    override fun deserialize(decoder: Decoder): PaymentCompleteResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Initialize all fields to "default" values
        var seen: Int = 0
        // An element absent from the input stays null in the result. The mask passed as seen1 is
        // what distinguishes an absent key from an explicit null.
        var field0: ResponseStatus? = null
        var field1: ArrayList<InfoMessageDto>? = null
        var field2: ArrayList<PaymentCompleteItemDto>? = null
        var field3: Long? = null
        var field4: String? = null
        var field5: Double? = null
        var field6: String? = null
        var field7: String? = null
        var field8: Double? = null
        var field9: String? = null
        var field10: Double? = null
        var field11: String? = null
        var field12: String? = null
        var field13: String? = null
        var field14: Long? = null
        var field15: String? = null
        var field16: String? = null
        var field17: CarbonFootPrintMessagesDto? = null
        var field18: AttentionInfoMessageDto? = null
        var field19: ArrayList<LoanPaymentMessageDto>? = null
        var field20: DeliveryTypeDto? = null
        var field21: String? = null
        var field22: Boolean? = null
        var field23: Boolean? = null
        var field24: Boolean? = null
        var field25: InsufficientFundsMetaData? = null
        var field26: String? = null
        var field27: String? = null
        var field28: PelsaBexThankYouNote? = null

        // Holds the index returned for the current element; it is overwritten on every pass and
        // not read after the loop.
        var classDiscriminator: Int
        var readAll = false
        while (!readAll) {
            // Indices arrive in input order, not descriptor order, so the branches may run in any
            // sequence. CompositeDecoder.DECODE_DONE ends the loop, and any other value outside 0
            // to 28 falls to the else branch and throws UnknownFieldException.
            classDiscriminator = input.decodeElementIndex(descriptor)
            when (classDiscriminator) {
                0 -> {
                    // The current slot value is passed as the previous value, so if a key repeats,
                    // the decoder receives what was decoded before. The slot keeps whatever this
                    // call returns, and the bit is simply set again.
                    field0 = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, field0)
                    seen = seen or (1 shl 0)
                }
                1 -> {
                    // Uses the same lazySerializers entry as index 1 in childSerializers, so the
                    // type decoded here matches the ArrayList<InfoMessageDto> slot.
                    field1 = input.decodeNullableSerializableElement(descriptor, 1, PaymentCompleteResponse.lazySerializers[1].value, field1)
                    seen = seen or (1 shl 1)
                }
                2 -> {
                    field2 = input.decodeNullableSerializableElement(descriptor, 2, PaymentCompleteResponse.lazySerializers[2].value, field2)
                    seen = seen or (1 shl 2)
                }
                3 -> {
                    // orderId is read with Long.serializer, so a value the decoder cannot read as
                    // a Long makes that decoder fail instead of being stored.
                    field3 = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), field3)
                    seen = seen or (1 shl 3)
                }
                4 -> {
                    field4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), field4)
                    seen = seen or (1 shl 4)
                }
                5 -> {
                    field5 = input.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), field5)
                    seen = seen or (1 shl 5)
                }
                6 -> {
                    field6 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), field6)
                    seen = seen or (1 shl 6)
                }
                7 -> {
                    field7 = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), field7)
                    seen = seen or (1 shl 7)
                }
                8 -> {
                    field8 = input.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), field8)
                    seen = seen or (1 shl 8)
                }
                9 -> {
                    field9 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), field9)
                    seen = seen or (1 shl 9)
                }
                10 -> {
                    field10 = input.decodeNullableSerializableElement(descriptor, 10, Double.serializer(), field10)
                    seen = seen or (1 shl 10)
                }
                11 -> {
                    field11 = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), field11)
                    seen = seen or (1 shl 11)
                }
                12 -> {
                    field12 = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), field12)
                    seen = seen or (1 shl 12)
                }
                13 -> {
                    field13 = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), field13)
                    seen = seen or (1 shl 13)
                }
                14 -> {
                    field14 = input.decodeNullableSerializableElement(descriptor, 14, Long.serializer(), field14)
                    seen = seen or (1 shl 14)
                }
                15 -> {
                    field15 = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), field15)
                    seen = seen or (1 shl 15)
                }
                16 -> {
                    field16 = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), field16)
                    seen = seen or (1 shl 16)
                }
                17 -> {
                    field17 = input.decodeNullableSerializableElement(descriptor, 17, CarbonFootPrintMessagesDtoSerializer, field17)
                    seen = seen or (1 shl 17)
                }
                18 -> {
                    field18 = input.decodeNullableSerializableElement(descriptor, 18, AttentionInfoMessageDtoSerializer, field18)
                    seen = seen or (1 shl 18)
                }
                19 -> {
                    // Index 19 is the third list-typed element. Like indices 1 and 2, it takes its
                    // serializer from lazySerializers rather than a named object.
                    field19 = input.decodeNullableSerializableElement(descriptor, 19, PaymentCompleteResponse.lazySerializers[19].value, field19)
                    seen = seen or (1 shl 19)
                }
                20 -> {
                    // Together with ResponseStatus at index 0, this is one of the two element
                    // types imported from other packages.
                    field20 = input.decodeNullableSerializableElement(descriptor, 20, DeliveryTypeDtoSerializer, field20)
                    seen = seen or (1 shl 20)
                }
                21 -> {
                    field21 = input.decodeNullableSerializableElement(descriptor, 21, String.serializer(), field21)
                    seen = seen or (1 shl 21)
                }
                22 -> {
                    // Indices 22 to 24 are nullable Booleans, so an absent key leaves null, which
                    // stays distinct from an explicit false.
                    field22 = input.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), field22)
                    seen = seen or (1 shl 22)
                }
                23 -> {
                    field23 = input.decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), field23)
                    seen = seen or (1 shl 23)
                }
                24 -> {
                    field24 = input.decodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), field24)
                    seen = seen or (1 shl 24)
                }
                25 -> {
                    field25 = input.decodeNullableSerializableElement(descriptor, 25, InsufficientFundsMetaDataSerializer, field25)
                    seen = seen or (1 shl 25)
                }
                26 -> {
                    field26 = input.decodeNullableSerializableElement(descriptor, 26, String.serializer(), field26)
                    seen = seen or (1 shl 26)
                }
                27 -> {
                    field27 = input.decodeNullableSerializableElement(descriptor, 27, String.serializer(), field27)
                    seen = seen or (1 shl 27)
                }
                28 -> {
                    field28 = input.decodeNullableSerializableElement(descriptor, 28, PelsaBexThankYouNoteSerializer, field28)
                    seen = seen or (1 shl 28)
                }
                // Only this branch sets readAll, so the loop keeps running until the decoder
                // reports the end of the structure.
                CompositeDecoder.DECODE_DONE -> readAll = true
                else -> throw UnknownFieldException(classDiscriminator)
            }
        }

        // Pairs with the beginStructure call above and has to come after the loop, once every
        // element has been consumed, and before the object is built.
        input.endStructure(descriptor)
        // Each fieldN goes to the property at descriptor index N, so field16 becomes
        // installmentCount for the key installment_count. seen1 carries the presence mask
        // alongside the values.
        return PaymentCompleteResponse(
            seen1 = seen,
            status = field0,
            infoMessages = field1,
            items = field2,
            orderId = field3,
            orderNumber = field4,
            paymentAmount = field5,
            paymentMessage = field6,
            paymentNote = field7,
            revenue = field8,
            shippingMessage = field9,
            shippingPrice = field10,
            topMessage = field11,
            warningMessage = field12,
            oid = field13,
            threeDCompleteRequestDelay = field14,
            additionalParametersAsJson = field15,
            installmentCount = field16,
            carbonFootprintMessages = field17,
            attentionInfoMessage = field18,
            loanPaymentMessage = field19,
            deliveryType = field20,
            loanPaymentHelpLink = field21,
            isFirstPurchaseAll = field22,
            isFirstPurchaseApp = field23,
            isInsufficientFundsError = field24,
            insufficientFundsMetaData = field25,
            returnUrl = field26,
            currency = field27,
            pelsaBexThankYouNote = field28)
    }

    /**
     * Writes the structure by delegating index 0 to BaseResponse, then testing and writing indices
     * 1 to 28 in ascending order. The output keys follow descriptor order regardless of the order
     * they were read in.
     */
    override fun serialize(encoder: Encoder, value: PaymentCompleteResponse) {
        val descriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The base class writes the status element (index 0)
        BaseResponse.`write$Self`(value, output, descriptor)
        // An element is written when it is non-null or when the format asks for default values at
        // this index. For example, with infoMessages null and a format that does not encode
        // defaults, the key is left out entirely; with defaults encoded it appears as an explicit
        // null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || (value.infoMessages != null)) {
            output.encodeNullableSerializableElement(descriptor, 1, PaymentCompleteResponse.lazySerializers[1].value, value.infoMessages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || (value.items != null)) {
            output.encodeNullableSerializableElement(descriptor, 2, PaymentCompleteResponse.lazySerializers[2].value, value.items)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || (value.orderId != null)) {
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.orderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || (value.orderNumber != null)) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.orderNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || (value.paymentAmount != null)) {
            output.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.paymentAmount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || (value.paymentMessage != null)) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.paymentMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || (value.paymentNote != null)) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.paymentNote)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || (value.revenue != null)) {
            output.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.revenue)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || (value.shippingMessage != null)) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.shippingMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || (value.shippingPrice != null)) {
            output.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.shippingPrice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || (value.topMessage != null)) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.topMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || (value.warningMessage != null)) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.warningMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || (value.oid != null)) {
            // oid is a String here while orderId at index 3 is a Long. The serializer passed must
            // match the property type, or the call does not compile.
            output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.oid)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || (value.threeDCompleteRequestDelay != null)) {
            output.encodeNullableSerializableElement(descriptor, 14, Long.serializer(), value.threeDCompleteRequestDelay)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || (value.additionalParametersAsJson != null)) {
            output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.additionalParametersAsJson)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || (value.installmentCount != null)) {
            // Written under the descriptor name installment_count, so the encoded output uses the
            // same spelling the decoder expects.
            output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.installmentCount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || (value.carbonFootprintMessages != null)) {
            output.encodeNullableSerializableElement(descriptor, 17, CarbonFootPrintMessagesDtoSerializer, value.carbonFootprintMessages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || (value.attentionInfoMessage != null)) {
            output.encodeNullableSerializableElement(descriptor, 18, AttentionInfoMessageDtoSerializer, value.attentionInfoMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || (value.loanPaymentMessage != null)) {
            output.encodeNullableSerializableElement(descriptor, 19, PaymentCompleteResponse.lazySerializers[19].value, value.loanPaymentMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || (value.deliveryType != null)) {
            output.encodeNullableSerializableElement(descriptor, 20, DeliveryTypeDtoSerializer, value.deliveryType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || (value.loanPaymentHelpLink != null)) {
            output.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.loanPaymentHelpLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || (value.isFirstPurchaseAll != null)) {
            output.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.isFirstPurchaseAll)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || (value.isFirstPurchaseApp != null)) {
            output.encodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), value.isFirstPurchaseApp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || (value.isInsufficientFundsError != null)) {
            output.encodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), value.isInsufficientFundsError)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || (value.insufficientFundsMetaData != null)) {
            output.encodeNullableSerializableElement(descriptor, 25, InsufficientFundsMetaDataSerializer, value.insufficientFundsMetaData)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || (value.returnUrl != null)) {
            output.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.returnUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || (value.currency != null)) {
            output.encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.currency)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || (value.pelsaBexThankYouNote != null)) {
            // PelsaBexThankYouNoteSerializer matches the serializer used at index 28 in
            // childSerializers and deserialize, so a written value reads back into the same type.
            output.encodeNullableSerializableElement(descriptor, 28, PelsaBexThankYouNoteSerializer, value.pelsaBexThankYouNote)
        }
        // Closes the structure opened above, so every element write has to happen before this
        // call.
        output.endStructure(descriptor)
    }
}
