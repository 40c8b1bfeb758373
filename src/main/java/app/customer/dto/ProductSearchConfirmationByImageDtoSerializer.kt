/*
 * Reads and writes ProductSearchConfirmationByImageDto as a structure with one optional element,
 * isConfirmation, at index 0. Decoding loops over the keys the input reports, keeps the last value
 * assigned for index 0 and builds the object after endStructure. Encoding writes the flag only
 * when it is set or when defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.customer.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProductSearchConfirmationByImageDtoSerializer : GeneratedSerializer<ProductSearchConfirmationByImageDto> {
    /**
     * Because the element is optional, an empty structure decodes to isConfirmation = null instead
     * of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.login.ProductSearchConfirmationByImageDto", this, 1).apply {
            addElement("isConfirmation", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer().nullable
        )

    override fun deserialize(input: Decoder): ProductSearchConfirmationByImageDto =
        input.beginStructure(descriptor).run {
            var isConfirmation: Boolean? = null
            var input = true
            while (input) {
                // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> input = false
                    0 -> isConfirmation = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isConfirmation)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            ProductSearchConfirmationByImageDto(isConfirmation)
        }

    override fun serialize(output: Encoder, value: ProductSearchConfirmationByImageDto) =
        output.beginStructure(descriptor).run {
            with(value) {
                // With defaults off, a null flag is left out entirely, so isConfirmation = null
                // encodes as an empty structure, which decodes back to null.
                if (shouldEncodeElementDefault(descriptor, 0) || isConfirmation != null)
                    encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isConfirmation)
                endStructure(descriptor)
            }
        }
}
