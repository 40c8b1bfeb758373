/*
 * Converts RequestBodyDto to and from a kotlinx.serialization format. All seven elements are
 * nullable Strings, so the type system catches no misplaced index. The descriptor,
 * childSerializers, the decode branches, the constructor call and the encode calls must therefore
 * all keep the same order by hand. Decoding collects present keys into locals and builds one
 * instance at the end. Encoding writes non-null fields, plus nulls when the format encodes
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RequestBodyDtoSerializer : GeneratedSerializer<RequestBodyDto> {
    /**
     * The element names are the keys on the wire, and their order fixes indices 0 to 6. All are
     * optional, so an empty object decodes to RequestBodyDto() with every field null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.RequestBodyDto") {
        element("amount", String.serializer().nullable.descriptor, isOptional = true)
        element("authorization", String.serializer().nullable.descriptor, isOptional = true)
        element("currency", String.serializer().nullable.descriptor, isOptional = true)
        element("merchantId", String.serializer().nullable.descriptor, isOptional = true)
        element("redirectUrl", String.serializer().nullable.descriptor, isOptional = true)
        element("referenceNo", String.serializer().nullable.descriptor, isOptional = true)
        element("terminalId", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Seven String serializers in index order; their count must equal the descriptor's element
     * count.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): RequestBodyDto {
        // Locals start at null and change only when their key is read.
        var amount: String? = null
        var authorization: String? = null
        var currency: String? = null
        var merchantId: String? = null
        var redirectUrl: String? = null
        var referenceNo: String? = null
        var terminalId: String? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            // Keys may arrive in any order. For {"currency":"EUR","amount":"10.50"} the loop
            // handles index 2, then 0, and then meets DECODE_DONE.
            while (CompositeDecoder.DECODE_DONE != decodeElementIndex(descriptor).also { index = it }) {
                when (index) {
                    // Amount is kept as the exact text received, so "10.50" is not rounded or
                    // reformatted.
                    0 -> amount =
                        decodeNullableSerializableElement(descriptor, 0, String.serializer(), amount)

                    // Each branch reassigns its local, so a key given twice keeps the later value;
                    // the earlier one is only passed as previousValue.
                    1 -> authorization = decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        authorization
                    )

                    2 -> currency =
                        decodeNullableSerializableElement(descriptor, 2, String.serializer(), currency)

                    3 -> merchantId = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        merchantId
                    )

                    4 -> redirectUrl = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        redirectUrl
                    )

                    5 -> referenceNo = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        referenceNo
                    )

                    6 -> terminalId = decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        terminalId
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
            // Finishes the structure so the decoder moves past it before the instance is built.
            endStructure(descriptor)
        }

        // Arguments are positional and in constructor order; two swapped names here would still
        // compile, because every field is a String.
        return RequestBodyDto(amount, authorization, currency, merchantId, redirectUrl, referenceNo, terminalId)
    }

    override fun serialize(encoder: Encoder, value: RequestBodyDto) {
        encoder.beginStructure(descriptor).apply {
            // Destructuring follows component order, so these locals line up with indices 0 to 6
            // only while the data class keeps its field order.
            val (amount, authorization, currency, merchantId, redirectUrl, referenceNo, terminalId) = value

            // Writes a field when it is non-null or the format encodes defaults. With Json's
            // default settings, RequestBodyDto(amount = "10.50", currency = "EUR") encodes as
            // {"amount":"10.50","currency":"EUR"}.
            if (shouldEncodeElementDefault(descriptor, 0) || amount != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), amount)
            if (shouldEncodeElementDefault(descriptor, 1) || authorization != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), authorization)
            if (shouldEncodeElementDefault(descriptor, 2) || currency != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), currency)
            if (shouldEncodeElementDefault(descriptor, 3) || merchantId != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), merchantId)
            if (shouldEncodeElementDefault(descriptor, 4) || redirectUrl != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), redirectUrl)
            if (shouldEncodeElementDefault(descriptor, 5) || referenceNo != null)
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), referenceNo)
            if (shouldEncodeElementDefault(descriptor, 6) || terminalId != null)
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), terminalId)

            // Closes the structure once, after all seven checks.
            endStructure(descriptor)
        }
    }
}
