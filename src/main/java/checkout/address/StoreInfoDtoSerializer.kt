/*
 * Hand-written kotlinx.serialization serializer for StoreInfoDto's two optional Boolean flags,
 * isActiveStore at index 0 and isStore at index 1. serialize writes a flag when it is non-null or
 * when the format encodes defaults. deserialize reads keys until DECODE_DONE and builds the object
 * from whatever arrived, leaving missing flags null. The addElement order, the literal indices and
 * childSerializers must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoreInfoDtoSerializer : GeneratedSerializer<StoreInfoDto> {
    /**
     * Count 2 matches the two addElement calls. Both elements are optional, so an empty object
     * decodes to StoreInfoDto(null, null).
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.address.StoreInfoDto",
            this@StoreInfoDtoSerializer,
            2
        ) {
            init {
                addElement("isActiveStore", isOptional = true)
                addElement("isStore", isOptional = true)
            }
        }

    override fun serialize(encoder: Encoder, obj: StoreInfoDto) {
        // elementIndex increments in the always-evaluated left operand of ||, which keeps it
        // aligned with the literal indices 0 and 1.
        var elementIndex = 0
        val output = encoder.beginStructure(descriptor)
        output.run {
            // Null elements are written only when the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.isActiveStore != null)
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), obj.isActiveStore)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.isStore != null)
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), obj.isStore)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoreInfoDto {
        var index: Int
        var isActiveStore: Boolean? = null
        var isStore: Boolean? = null

        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Example: {"isStore":true} yields index 1 and then DECODE_DONE, producing
            // StoreInfoDto(null, true). Any index other than 0, 1 or DECODE_DONE throws.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    isActiveStore =
                        input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isActiveStore)
                }
                1 -> {
                    isStore = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isStore)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)

        // The positional arguments follow the declared order, isActiveStore then isStore.
        return StoreInfoDto(isActiveStore, isStore)
    }

    /**
     * Nullable Boolean serializers in index order, which supply the descriptor's element types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        Boolean.serializer().nullable
    )

}
