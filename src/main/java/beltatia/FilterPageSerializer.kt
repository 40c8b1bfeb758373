/*
 * Converts FilterPage with a required string element 0 and an optional, nullable list element 1.
 * The serializer for element 1 comes from slot 1 of FilterPage.serializers. Decoding records the
 * elements it has seen in a bit mask and fails after the structure ends if pageId never arrived.
 * Encoding always writes pageId and writes userFilters only when it is non-null or the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FilterPageSerializer : GeneratedSerializer<FilterPage> {
    // Element descriptors are taken from childSerializers(), index by index
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.user.data.model.beltatia.FilterPage") {
            val children = childSerializers()
            element("pageId", children[0].descriptor, isOptional = false)
            element("userFilters", children[1].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        // Forces the lazy value in slot 1 while the descriptor is being built, and the !! relies
        // on that slot being non-null. Adding nullable lets an explicit null list be decoded.
        val nullableSerializer = (FilterPage.serializers[1]!!.value as KSerializer<Any>).nullable
        return arrayOf(string, nullableSerializer)
    }

    override fun deserialize(decoder: Decoder): FilterPage {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = FilterPage.serializers
        var pageId: String? = null
        var userFilters: List<UserFilter?>? = null
        var isOptional = true
        // Bit 0x1 marks pageId and bit 0x2 marks userFilters. For example, input with only
        // userFilters leaves bitMask at 0x2; 0x2 and 0x1 is 0, so MissingFieldException is thrown.
        var bitMask = 0
        while (isOptional) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> isOptional = false
                0 -> {
                    // decodeStringElement yields a non-null string, so an explicit null for pageId
                    // is not accepted here.
                    pageId = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    userFilters = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1]!!.value as KSerializer<List<UserFilter?>>,
                        userFilters
                    )
                    bitMask = bitMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // pageId is the only required element
        if (0x1 != (bitMask and 0x1)) {
            throw MissingFieldException("pageId", descriptor.serialName)
        }
        // The mask check above guarantees that pageId was assigned, so this !! does not throw.
        return FilterPage(pageId!!, userFilters)
    }

    override fun serialize(encoder: Encoder, value: FilterPage) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = FilterPage.serializers
        val pageId = value.pageId
        val userFilters = value.userFilters
        // pageId is written without any condition because the element is required and the
        // descriptor marks it non-optional.
        compositeEncoder.encodeStringElement(descriptor, 0, pageId)
        // When shouldEncodeElementDefault is false, a null list is left out entirely rather than
        // written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || userFilters != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1]!!.value as KSerializer<List<UserFilter?>>,
                userFilters
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
