/*
 * Reads and writes ReturnOptionMessageDto through a descriptor of four optional elements: message,
 * messageType, isActive and isVisible at indices 0 to 3. deserialize asks the decoder for element
 * indices until none are left, stores each value and sets that element's bit in a mask. It then
 * passes mask and values to the DTO's mask constructor. serialize writes each non-null field, or
 * every field when the format asks for defaults, so indices in the descriptor, childSerializers
 * and both methods must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ReturnOptionMessageSerializer : GeneratedSerializer<ReturnOptionMessageDto> {
    public override val descriptor: SerialDescriptor
    init {
        // Four elements, each optional, so any of the keys may be absent from input.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageDto",
                this, 4)
        serialDesc.addElement("message", true)
        serialDesc.addElement("messageType", true)
        serialDesc.addElement("isActive", true)
        serialDesc.addElement("isVisible", true)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Positions 0 to 3 must match the descriptor; isActive and isVisible share the one Boolean
        // serializer, each wrapped as nullable.
        val messageSerializer = StringSerializer.nullable
        val messageTypeSerializer = IntSerializer.nullable
        val booleanSerializer = BooleanSerializer
        val isActiveSerializer = booleanSerializer.nullable
        val isVisibleSerializer = booleanSerializer.nullable
        return arrayOf(messageSerializer,
            messageTypeSerializer,
            isActiveSerializer,
            isVisibleSerializer)
    }

    public override fun deserialize(decoder: Decoder): ReturnOptionMessageDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // Bits 1, 2, 4 and 8 stand for elements 0 to 3, so input with only message and isVisible
        // ends with 9.
        var seenFields = 0
        var message: String? = null
        var messageType: Int? = null
        var isActive: Boolean? = null
        var isVisible: Boolean? = null
        while(reading) {
            // -1 ends the loop, and an index above 3 throws UnknownFieldException before
            // endStructure is reached.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    message = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        message)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // messageType is read as a nullable Int, so a null in the input sets bit 2
                    // while the value stays null.
                    messageType = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        IntSerializer,
                        messageType)
                    seenFields = seenFields or 2
                }
                2 -> {
                    isActive = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        BooleanSerializer,
                        isActive)
                    seenFields = seenFields or 4
                }
                3 -> {
                    isVisible = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        BooleanSerializer,
                        isVisible)
                    seenFields = seenFields or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Absent elements arrive with their bit clear and are nulled by the DTO constructor, which
        // matches those fields' defaults.
        return ReturnOptionMessageDto(seenFields, message, messageType, isActive, isVisible)
    }

    public override fun serialize(encoder: Encoder, value: ReturnOptionMessageDto) {
        val isVisible = value.isVisible
        val isActive = value.isActive
        val messageType = value.messageType
        val message = value.message
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Null fields are skipped unless the format encodes defaults; for example, a DTO with only
        // message set writes one element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || message != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                message)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || messageType != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                IntSerializer,
                messageType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || isActive != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                BooleanSerializer,
                isActive)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || isVisible != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                BooleanSerializer,
                isVisible)
        }
        composite.endStructure(descriptor)
    }
}
