/*
 * Serializes CancelReasonDto with kotlinx.serialization in the form the plugin would generate; the
 * suppression lets it reach internal library types. The descriptor fixes one index per field, from
 * 0 to 3. deserialize collects fields in whatever order the decoder reports them and builds the
 * DTO once input ends. serialize writes each field under the same index. The index order has to
 * agree across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cancelreason

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CancelReasonDtoSerializer : GeneratedSerializer<CancelReasonDto> {
    /**
     * The element count 4 must equal the number of addElement calls. Passing true marks every
     * element optional, so a missing key leaves that field null instead of failing decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.cancelreason.CancelReasonDto", this, 4).apply {
        addElement("isClientReasonDescriptionActive", true)
        addElement("reasonDescription", true)
        addElement("reasonId", true)
        addElement("reasonKey", true)
    }

    /**
     * One nullable serializer per element, in descriptor index order, so null values are accepted
     * for every field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Each field starts null and is only set when the decoder reports its index. For input with
     * reasonKey and reasonId, the decoder gives 3, then 2, then -1, and the result keeps the other
     * two fields null.
     */
    override fun deserialize(decoder: Decoder): CancelReasonDto {
        val descriptor: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var isClientReasonDescriptionActive: Boolean? = null
        var reasonDescription: String? = null
        var reasonId: Long? = null
        var reasonKey: String? = null
        var more = true
        while (more) {
            // -1 is the decoder's end-of-structure signal. Each branch passes the current value as
            // the previous one, so a repeated key decodes again over it. Any index outside 0 to 3
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> isClientReasonDescriptionActive = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isClientReasonDescriptionActive)
                1 -> reasonDescription = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), reasonDescription)
                2 -> reasonId = input.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), reasonId)
                3 -> reasonKey = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), reasonKey)
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure only after the loop, once every element has been read.
        input.endStructure(descriptor)
        return CancelReasonDto(isClientReasonDescriptionActive, reasonDescription, reasonId, reasonKey)
    }

    /**
     * Fields are written in index order, and each null field is skipped unless the format asks for
     * defaults.
     */
    override fun serialize(
        encoder: Encoder,
        value: CancelReasonDto
    ) {
        val descriptor: SerialDescriptor = this.descriptor
        val outputStream: CompositeEncoder = encoder.beginStructure(descriptor)
        // Every default is null, so a field is written when it is non-null or when
        // shouldEncodeElementDefault says the format wants defaults. With Json's default settings,
        // a DTO holding only reasonId = 5 writes just element 2.
        if (outputStream.shouldEncodeElementDefault(descriptor, 0) || value.isClientReasonDescriptionActive != null) {
            outputStream.encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.isClientReasonDescriptionActive
            )
        }
        if (outputStream.shouldEncodeElementDefault(descriptor, 1) || value.reasonDescription != null) {
            outputStream.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.reasonDescription
            )
        }
        if (outputStream.shouldEncodeElementDefault(descriptor, 2) || value.reasonId != null) {
            outputStream.encodeNullableSerializableElement(
                descriptor,
                2,
                Long.serializer(),
                value.reasonId
            )
        }
        if (outputStream.shouldEncodeElementDefault(descriptor, 3) || value.reasonKey != null) {
            outputStream.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.reasonKey
            )
        }
        // Closes the structure opened above; it runs even when every field was skipped.
        outputStream.endStructure(descriptor)
    }
}
