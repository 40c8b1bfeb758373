/*
 * Serializer for CreditCardResultDto that maps five nullable fields by element index. The init
 * block builds the descriptor, and its element order fixes the indices that childSerializers,
 * deserialize and serialize all use, so the three must change together. Decoding collects the
 * values plus a presence bitmask and passes both to the DTO constructor. Encoding writes a field
 * when it is non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object CreditCardResultDtoSerializer : GeneratedSerializer<CreditCardResultDto> {

    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.CreditCardResultDto", this, 5)
        // Each element is flagged optional, so a missing key is not an error; the order of these
        // calls defines indices 0 to 4 used everywhere below.
        serialDesc.addElement("failureRedirectPath", true)
        serialDesc.addElement("redirectHTMLText", true)
        serialDesc.addElement("redirectURL", true)
        serialDesc.addElement("redirectWithPOST", true)
        serialDesc.addElement("successRedirectPath", true)
        descriptor = serialDesc
    }

    /**
     * Entry i must be the serializer for element i; index 3 is the only nested object, and the
     * rest are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        RedirectWithPostDto.serializer().nullable,
        StringSerializer.nullable
    )

    /**
     * Reads elements in whatever order the input gives them until DECODE_DONE; an index outside 0
     * to 4 throws UnknownFieldException. Each decode passes the field's current value in as the
     * previous one, so a key seen twice is decoded again with the earlier value supplied.
     */
    override fun deserialize(decoder: Decoder): CreditCardResultDto {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var bitMask = 0
        var failureRedirectPath: String? = null
        var redirectHtmlText: String? = null
        var redirectUrl: String? = null
        var redirectWithPost: RedirectWithPostDto? = null
        var successRedirectPath: String? = null
        // Only DECODE_DONE clears this; every other branch either stores a value or throws.
        var decoding = true
        while (decoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    failureRedirectPath = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, failureRedirectPath)
                    bitMask = bitMask or 1
                }
                1 -> {
                    redirectHtmlText = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, redirectHtmlText)
                    bitMask = bitMask or 2
                }
                2 -> {
                    redirectUrl = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, redirectUrl)
                    bitMask = bitMask or 4
                }
                3 -> {
                    redirectWithPost = input.decodeNullableSerializableElement(descriptor, 3, RedirectWithPostDto.serializer(), redirectWithPost)
                    bitMask = bitMask or 8
                }
                4 -> {
                    successRedirectPath = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, successRedirectPath)
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure follows the loop so the decoder can finish the object before the result is
        // built.
        input.endStructure(descriptor)
        // The mask goes first, ahead of the values in element order; for input holding only
        // redirectURL and successRedirectPath it is 4 or 16, giving 20.
        return CreditCardResultDto(bitMask, failureRedirectPath, redirectHtmlText, redirectUrl, redirectWithPost, successRedirectPath)
    }

    /**
     * Writes the elements in index order 0 to 4 between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: CreditCardResultDto) {
        val serialDesc = descriptor
        val next: CompositeEncoder = encoder.beginStructure(serialDesc)
        // A null field is skipped unless shouldEncodeElementDefault returns true for its index,
        // while a non-null field is always written; the same rule repeats on each line below.
        if (next.shouldEncodeElementDefault(serialDesc, 0) || value.failureRedirectPath != null) next.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.failureRedirectPath)
        if (next.shouldEncodeElementDefault(serialDesc, 1) || value.redirectHTMLText != null) next.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.redirectHTMLText)
        if (next.shouldEncodeElementDefault(serialDesc, 2) || value.redirectURL != null) next.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.redirectURL)
        if (next.shouldEncodeElementDefault(serialDesc, 3) || value.redirectWithPOST != null) next.encodeNullableSerializableElement(serialDesc, 3, RedirectWithPostDto.serializer(), value.redirectWithPOST)
        if (next.shouldEncodeElementDefault(serialDesc, 4) || value.successRedirectPath != null) next.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.successRedirectPath)
        next.endStructure(serialDesc)
    }
}
