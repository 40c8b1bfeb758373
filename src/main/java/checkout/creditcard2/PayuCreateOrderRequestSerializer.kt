/*
 * Converts PayuCreateOrderRequest to and from kotlinx.serialization formats by hand, treating all
 * four properties as optional and nullable. The descriptor assigns the indices 0 to 3 and their
 * serial names, and deserialize and serialize both use those indices. The tokenData element is a
 * nested structure: both directions hand it to TokenDataSerializer, which reads or writes it as an
 * inner object. Every property defaults to null, so input with none of the keys still produces a
 * request object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PayuCreateOrderRequestSerializer : GeneratedSerializer<PayuCreateOrderRequest> {
    /**
     * The order must match the descriptor's indices: index 2 is TokenDataSerializer made nullable,
     * so the descriptor reports that element as the nested token structure and not a plain value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        TokenDataSerializer.nullable,
        Long.serializer().nullable
    )

    /**
     * The locals begin as null and are filled only by the keys present. For example, input holding
     * only creditCardTypeName "VISA" and creditCardTypeId 5 yields a request with
     * numberOfInstallments and tokenData both null.
     */
    override fun deserialize(decoder: Decoder): PayuCreateOrderRequest {
        var creditCardTypeName: String? = null;
        var numberOfInstallments: Int? = null;
        var tokenData: TokenData? = null;
        var creditCardTypeId: Long? = null;
        val descriptor = this.descriptor;
        val input = decoder.beginStructure(descriptor);
        var run: Boolean = true;
        while (run) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    run = false
                }

                0 -> {
                    creditCardTypeName = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        creditCardTypeName
                    )
                }

                1 -> {
                    numberOfInstallments = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Int.serializer(),
                        numberOfInstallments
                    )
                }

                // This branch reads the whole nested object, with TokenDataSerializer opening and
                // closing its own structure, before control comes back to this loop.
                2 -> {
                    tokenData = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        TokenDataSerializer,
                        tokenData
                    )
                }

                3 -> {
                    creditCardTypeId = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Long.serializer(),
                        creditCardTypeId
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after DECODE_DONE so the decoder closes this object before the constructor is
        // called with the four values in index order.
        input.endStructure(descriptor)
        return PayuCreateOrderRequest(creditCardTypeName, numberOfInstallments, tokenData, creditCardTypeId)
    }

    /**
     * Each element is registered with optional set to true, so a key missing from the input leaves
     * its property null and raises no missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.PayuCreateOrderRequest", this, 4).apply {
            addElement("creditCardTypeName", true)
            addElement("numberOfInstallments", true)
            addElement("tokenData", true)
            addElement("creditCardTypeId", true)
        }

    /**
     * Elements are written in index order. When the format does not encode defaults, a request
     * with only numberOfInstallments set to 6 is written with that single key.
     */
    override fun serialize(encoder: Encoder, value: PayuCreateOrderRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Null values are skipped unless the format asks for defaults to be encoded.
        val typeNameDefault = output.shouldEncodeElementDefault(descriptor, 0)
        if ((typeNameDefault.or(value.creditCardTypeName != null))) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.creditCardTypeName)
        }
        val installmentsDefault = output.shouldEncodeElementDefault(descriptor, 1)
        if ((installmentsDefault.or(value.numberOfInstallments != null))) {
            output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.numberOfInstallments)
        }
        val tokenDataDefault = output.shouldEncodeElementDefault(descriptor, 2)
        if ((tokenDataDefault.or(value.tokenData != null))) {
            // When tokenData is not null, TokenDataSerializer writes its non-null fields as a
            // nested object under this element.
            output.encodeNullableSerializableElement(descriptor, 2, TokenDataSerializer, value.tokenData)
        }
        val typeIdDefault = output.shouldEncodeElementDefault(descriptor, 3)
        if ((typeIdDefault.or(value.creditCardTypeId != null))) {
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.creditCardTypeId)
        }
        output.endStructure(descriptor)
    }
}
