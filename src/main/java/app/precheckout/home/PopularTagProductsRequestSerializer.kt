/*
 * Converts PopularTagProductsRequest to and from kotlinx.serialization formats using six required
 * elements. deserialize reads elements in any order and marks each in a bit mask. After the loop
 * it throws a missing-field error unless all six were seen, and then builds the request. serialize
 * writes all six fields unconditionally through the project's BaseEncoder. The encoder's structure
 * must therefore be of that type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import app.codec2.BaseEncoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PopularTagProductsRequestSerializer : GeneratedSerializer<PopularTagProductsRequest> {

    override val descriptor: SerialDescriptor

    init {
        // The false flag makes each element required, which the mask check after decoding
        // enforces.
        val generatedse = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.PopularTagProductsRequest", this, 6)
        generatedse.addElement("tagPage", false)
        generatedse.addElement("productSizeLimit", false)
        generatedse.addElement("versionCode", false)
        generatedse.addElement("culture", false)
        generatedse.addElement("customerId", false)
        generatedse.addElement("countryId", false)
        descriptor = generatedse
    }

    /**
     * Entries are not wrapped in nullable, since every field is non-null. Their order matches
     * indexes 0 to 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        LongSerializer,
        LongSerializer
    )

    override fun deserialize(decoder: Decoder): PopularTagProductsRequest {
        val descriptor = descriptor

        var decoding = true
        // Bit i is set when element i is read. For example, input missing only culture leaves
        // 0b110111, which fails the check against 0b111111.
        var bitMask0 = 0
        var local0: String? = null
        // Primitive locals start at 0, but that value never reaches the result because a missing
        // element throws first.
        var local1 = 0
        var local2: String? = null
        var local3: String? = null
        var local4: Long = 0
        var local5: Long = 0

        val input = decoder.beginStructure(descriptor)
        while (decoding) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> decoding = false
                0 -> {
                    // Strings are read as non-null elements, so an explicit null in the input is
                    // not accepted here.
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    local4 = input.decodeLongElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    local5 = input.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0b100000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the required-field check runs.
        input.endStructure(descriptor)
        // all six elements are required
        if (bitMask0 and 0b111111 != 0b111111) throwMissingFieldException(bitMask0, 0b111111, descriptor)
        // The non-null assertions cannot fail, because the mask check has already confirmed that
        // elements 0, 2 and 3 were read.
        return PopularTagProductsRequest(
            local0!!,
            local1,
            local2!!,
            local3!!,
            local4,
            local5
        )
    }

    override fun serialize(encoder: Encoder, value: PopularTagProductsRequest) {
        val tagPage = value.tagPage
        val productSizeLimit = value.productSizeLimit
        val versionCode = value.versionCode
        val culture = value.culture
        val customerId = value.customerId
        val countryId = value.countryId

        val descriptor = descriptor
        // The cast requires the format's structure encoder to be a BaseEncoder; any other encoder
        // fails here with ClassCastException.
        val output = encoder.beginStructure(descriptor) as BaseEncoder

        // Every field is written with no default check, since none of them has a default.
        output.encodeStringElement(descriptor, 0, tagPage)
        // BaseEncoder's integer method takes the index first and the descriptor last, unlike the
        // neighbouring calls.
        output.encodeIntElement(1, productSizeLimit, descriptor)
        output.encodeStringElement(descriptor, 2, versionCode)
        output.encodeStringElement(descriptor, 3, culture)
        output.encodeLongElement(descriptor, 4, customerId)
        output.encodeLongElement(descriptor, 5, countryId)
        output.endStructure(descriptor)
    }
}
