/*
 * Reads and writes CustomerValidationResultDto as a structure with one optional element,
 * validationCustomerInfo, which is a nullable list of ValidationCustomerInfoDto. All three methods
 * take the list serializer from CustomerValidationResultDto.serializers[0] and cast it to the type
 * each call needs, so that entry must stay a ListSerializer of ValidationCustomerInfoSerializer.
 * ValidationCustomerInfoSerializer handles each list item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package customer.validation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CustomerValidationResultSerializer : GeneratedSerializer<CustomerValidationResultDto> {
    override fun deserialize(decoder: Decoder): CustomerValidationResultDto {
        var seenFields = 0
        var validationCustomerInfo: List<ValidationCustomerInfoDto>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true

        while (reading) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // Plain assignment is enough because only one bit exists. A mask of 0 after
                    // the loop means the key was absent, and the list stays null.
                    seenFields = 1
                    validationCustomerInfo = composite.decodeNullableSerializableElement(
                        descriptor, 0, CustomerValidationResultDto.serializers[0].value as KSerializer<List<ValidationCustomerInfoDto>?>,
                        validationCustomerInfo
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return CustomerValidationResultDto(seenFields, validationCustomerInfo)
    }

    /**
     * The single element is optional, so an empty structure decodes to a DTO with a null list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.checkallreadycustomer.CustomerValidationResultDto",
        this,
        1
    ).apply { addElement("validationCustomerInfo", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (CustomerValidationResultDto.serializers[0].value as KSerializer<Any>).nullable
        )
    }

    override fun serialize(encoder: Encoder, value: CustomerValidationResultDto) {
        val validationCustomerInfo = value.validationCustomerInfo
        val composite = encoder.beginStructure(descriptor)
        // An empty list is not null and is still written; only a null list is skipped, unless
        // defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || validationCustomerInfo != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0, CustomerValidationResultDto.serializers[0].value as SerializationStrategy<List<ValidationCustomerInfoDto>?>,
                validationCustomerInfo
            )
        }
        composite.endStructure(descriptor)
    }
}
