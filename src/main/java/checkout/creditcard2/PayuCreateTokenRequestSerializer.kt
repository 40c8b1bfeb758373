/*
 * Serializer for PayuCreateTokenRequest that maps five camelCase card properties to snake_case
 * keys such as card_number and holder_name. The descriptor built in init fixes indices 0 to 4,
 * which childSerializers, deserialize and serialize all share. Decoding builds a presence bitmask
 * alongside the values and passes both to the request constructor. Encoding omits null fields
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PayuCreateTokenRequestSerializer : GeneratedSerializer<PayuCreateTokenRequest> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.PayuCreateTokenRequest",
                this, 5)
        // Every key is optional, so a body missing any of them still decodes with that field null;
        // the call order here is the index order.
        serialDesc.addElement("token_type", true)
        serialDesc.addElement("credit_card_cvv", true)
        serialDesc.addElement("card_number", true)
        serialDesc.addElement("expiration_date", true)
        serialDesc.addElement("holder_name", true)
        descriptor = serialDesc
    }

    /**
     * All five entries are nullable strings, one per index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    /**
     * Loops on decodeElementIndex until DECODE_DONE, storing each value under its index; any index
     * not in 0 to 4 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PayuCreateTokenRequest {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var tokenType: String? = null
        var creditCardCvv: String? = null
        var cardNumber: String? = null
        var expirationDate: String? = null
        var holderName: String? = null
        // One bit per element index that was present in the input
        var bitMask = 0
        var decoding = true
        while (decoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    tokenType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, tokenType)
                    bitMask = bitMask or 1
                }
                1 -> {
                    creditCardCvv = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, creditCardCvv)
                    bitMask = bitMask or 2
                }
                2 -> {
                    cardNumber = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, cardNumber)
                    bitMask = bitMask or 4
                }
                3 -> {
                    expirationDate = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, expirationDate)
                    bitMask = bitMask or 8
                }
                4 -> {
                    holderName = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, holderName)
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closing the structure after the loop lets the decoder finish the object before the
        // request is constructed.
        input.endStructure(descriptor)
        // A request carrying card_number, expiration_date and holder_name but no token_type or
        // credit_card_cvv gives mask 4 or 8 or 16, which is 28.
        return PayuCreateTokenRequest(bitMask, tokenType, creditCardCvv, cardNumber, expirationDate, holderName)
    }

    /**
     * Fields go out in index order; each appears when non-null, and when null only if
     * shouldEncodeElementDefault is true for its index.
     */
    override fun serialize(encoder: Encoder, value: PayuCreateTokenRequest) {
        val serialDesc = descriptor
        val next = encoder.beginStructure(serialDesc)
        if (next.shouldEncodeElementDefault(serialDesc, 0) || value.tokenType != null) next.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.tokenType)
        if (next.shouldEncodeElementDefault(serialDesc, 1) || value.creditCardCvv != null) next.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.creditCardCvv)
        if (next.shouldEncodeElementDefault(serialDesc, 2) || value.cardNumber != null) next.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.cardNumber)
        if (next.shouldEncodeElementDefault(serialDesc, 3) || value.expirationDate != null) next.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.expirationDate)
        if (next.shouldEncodeElementDefault(serialDesc, 4) || value.holderName != null) next.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.holderName)
        next.endStructure(serialDesc)
    }
}
