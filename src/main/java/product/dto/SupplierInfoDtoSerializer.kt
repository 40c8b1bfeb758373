/*
 * Reads and writes SupplierInfoDto through the internal GeneratedSerializer API as an object of
 * four nullable strings. The descriptor, childSerializers, deserialize and serialize share the
 * index order partyName, mersis, taxNo, cityName. A missing key becomes null on reading, and a
 * null value is left out on writing unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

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

/** Serializer for [SupplierInfoDto]; every element is an optional nullable string. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SupplierInfoDtoSerializer : GeneratedSerializer<SupplierInfoDto> {
    /**
     * Every element is optional, so an empty JSON object decodes to a DTO with all four fields
     * null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.SupplierInfoDto") {
            element("partyName", String.serializer().nullable.descriptor, isOptional = true)
            element("mersis", String.serializer().nullable.descriptor, isOptional = true)
            element("taxNo", String.serializer().nullable.descriptor, isOptional = true)
            element("cityName", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * The positions must match the descriptor indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): SupplierInfoDto {
        val composite = decoder.beginStructure(descriptor)
        var partyName: String? = null
        var mersisNo: String? = null
        var taxNo: String? = null
        var cityName: String? = null
        var reading = true

        // The loop ends on -1. Keys may come in any order, and any other index throws
        // UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> partyName = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), partyName)
                // The JSON key mersis is stored in the DTO's mersisNo.
                1 -> mersisNo = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), mersisNo)
                2 -> taxNo = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), taxNo)
                3 -> cityName = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cityName)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called once every element has been read and before the DTO is built.
        composite.endStructure(descriptor)
        // The constructor arguments are positional in the order partyName, mersisNo, taxNo,
        // cityName.
        return SupplierInfoDto(partyName, mersisNo, taxNo, cityName)
    }

    override fun serialize(encoder: Encoder, value: SupplierInfoDto) {
        val partyName = value.partyName
        val mersisNo = value.mersisNo
        val taxNo = value.taxNo
        val cityName = value.cityName
        val composite = encoder.beginStructure(descriptor)
        // Each field is written only when it is non-null or when the format asks for defaults. For
        // example, a DTO with only taxNo set becomes {"taxNo":...} under default settings.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || partyName != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), partyName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || mersisNo != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), mersisNo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || taxNo != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), taxNo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || cityName != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), cityName)
        }
        composite.endStructure(descriptor)
    }

}
