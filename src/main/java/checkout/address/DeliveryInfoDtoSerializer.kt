/*
 * Reads and writes DeliveryInfoDto as a structure with one optional, nullable Boolean element,
 * isExpressDelivery, at index 0. Decoding loops until the decoder reports the end, so an empty
 * object gives a DeliveryInfoDto whose flag is null. Encoding leaves out the key when the flag is
 * null, unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeliveryInfoDtoSerializer : GeneratedSerializer<DeliveryInfoDto> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.lcw.feature.checkout.data.model.address.DeliveryInfoDto"
    ) {
        // The key is a string literal rather than a property reference, so it has to be kept in
        // step with the DeliveryInfoDto property by hand.
        element(elementName = "isExpressDelivery", descriptor = Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): DeliveryInfoDto {
        val input = decoder.beginStructure(descriptor)
        var isExpressDeliveryValue: Boolean? = null
        var readAll = false
        while (!readAll) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readAll = true
                // Boolean.serializer() is passed without .nullable because
                // decodeNullableSerializableElement reads a null value itself before using the
                // serializer.
                0 -> isExpressDeliveryValue = input.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Boolean.serializer(),
                    isExpressDeliveryValue
                )
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        return DeliveryInfoDto(
            isExpressDelivery = isExpressDeliveryValue
        )
    }

    override fun serialize(encoder: Encoder, obj: DeliveryInfoDto) {
        var composite = encoder.beginStructure(descriptor)
        // With defaults not requested, DeliveryInfoDto(null) encodes as an empty object and
        // DeliveryInfoDto(true) as one with isExpressDelivery set to true.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || obj.isExpressDelivery != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), obj.isExpressDelivery)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single entry, matching index 0 of the descriptor.
        return arrayOf(Boolean.serializer().nullable)
    }
}
