/*
 * Reads and writes CheckAlreadyRegisteredCustomerRequest as a structure of three optional nullable
 * strings: email at index 0, phoneNumber at 1 and phoneAreaCode at 2. deserialize walks the
 * elements the decoder reports, records each one it sees as a bit, and passes that mask to the
 * request's seenFields constructor. serialize writes only non-null fields, unless the format asks
 * for defaults. childSerializers must list the serializers in the descriptor's index order,
 * because the descriptor takes its element types from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package customer.validation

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
object CheckAlreadyRegisteredCustomerRequestSerializer :
    GeneratedSerializer<CheckAlreadyRegisteredCustomerRequest> {

    /**
     * Element order in the input does not matter, because each index sets its own bit. Example:
     * input with only email and phoneAreaCode gives seenFields 1 or 4 = 5, so phoneNumber stays
     * null.
     */
    override fun deserialize(decoder: Decoder): CheckAlreadyRegisteredCustomerRequest {
        var seenFields = 0
        var email: String? = null
        var phoneNumber: String? = null
        var phoneAreaCode: String? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true

        while (reading) {
            // -1 means the decoder has no more elements; any index past 2 throws
            // UnknownFieldException.
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    seenFields = seenFields or 1
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded against what was read before it.
                    email = composite.decodeNullableSerializableElement(
                        this.descriptor, 0, String.serializer(),
                        email
                    )
                }
                1 -> {
                    seenFields = seenFields or 2
                    phoneNumber = composite.decodeNullableSerializableElement(
                        this.descriptor, 1, String.serializer(),
                        phoneNumber
                    )
                }
                2 -> {
                    seenFields = seenFields or 4
                    phoneAreaCode = composite.decodeNullableSerializableElement(
                        this.descriptor, 2, String.serializer(),
                        phoneAreaCode
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure before the
        // object is built.
        composite.endStructure(descriptor)
        return CheckAlreadyRegisteredCustomerRequest(seenFields, email, phoneNumber, phoneAreaCode)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: CheckAlreadyRegisteredCustomerRequest) {
        val composite = encoder.beginStructure(this.descriptor)
        // Null is the declared default, so a null field is left out unless the format is set to
        // encode defaults.
        if (composite.shouldEncodeElementDefault(this.descriptor, 0) || value.email != null) {
            composite.encodeNullableSerializableElement(
                this.descriptor, 0, String.serializer(),
                value.email
            )
        }

        if (composite.shouldEncodeElementDefault(this.descriptor, 1) || value.phoneNumber != null) {
            composite.encodeNullableSerializableElement(
                this.descriptor, 1, String.serializer(), value.phoneNumber
            )
        }

        if (composite.shouldEncodeElementDefault(this.descriptor, 2) || value.phoneAreaCode != null) {
            composite.encodeNullableSerializableElement(
                this.descriptor,
                2, String.serializer(), value.phoneAreaCode
            )
        }
        composite.endStructure(this.descriptor)
    }

    /**
     * Passing this lets the descriptor get element types from childSerializers; true marks each
     * element optional, so input lacking any of them still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.checkallreadycustomer.CheckAlreadyRegisteredCustomerRequest",
        this,
        3
    ).apply {
        addElement("email", true)
        addElement("phoneNumber", true)
        addElement("phoneAreaCode", true)
    }
}
