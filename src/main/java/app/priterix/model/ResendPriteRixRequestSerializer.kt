/*
 * Reads and writes ResendPriteRixRequest with kotlinx.serialization, keeping element indices 0 to
 * 4 aligned across the descriptor, childSerializers, deserialize and serialize. Decoding accepts
 * the fields in any order, sets one bit for each index it sees, and then rejects input that lacks
 * any of the first four keys. Those four keys are required but may still carry null values,
 * because each one is decoded as nullable. Encoding always writes the four required fields, even
 * when they are null, and writes email only when it is non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priterix.model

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ResendPriteRixRequestSerializer : GeneratedSerializer<ResendPriteRixRequest> {
    /**
     * The second addElement argument marks an element as optional, and only email is marked that
     * way, which matches the only constructor parameter with a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.priterix.ResendPriteRixRequest", this, 5).apply {
        addElement("orderId", false)
        addElement("otpCode", false)
        addElement("otpControlAvailable", false)
        addElement("phoneNumber", false)
        addElement("email", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable, String.serializer().nullable,
            Boolean.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ResendPriteRixRequest {
        val descriptor = this.descriptor
        val structure = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4, 8 and 16 stand for indices 0 to 4. The mask records which keys were
        // present, not whether their values were null.
        var bitMask = 0
        var orderId: Long? = null
        var otpCode: String? = null
        var otpControlAvailable: Boolean? = null
        var phoneNumber: String? = null
        var email: String? = null
        loop@ while (true) {
            val index = structure.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    orderId = structure.decodeNullableSerializableElement(
                        descriptor, 0, Long.serializer(), orderId,
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    otpCode = structure.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), otpCode,
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    otpControlAvailable = structure.decodeNullableSerializableElement(
                        descriptor, 2, Boolean.serializer(), otpControlAvailable,
                    )
                    bitMask = bitMask or 4
                }
                3 -> {
                    phoneNumber = structure.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), phoneNumber,
                    )
                    bitMask = bitMask or 8
                }
                4 -> {
                    email = structure.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), email,
                    )
                    bitMask = bitMask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // orderId, otpCode, otpControlAvailable and phoneNumber are required
        if (15 != (bitMask and 15)) {
            // 15 is binary 01111, the bits of the four required keys. For example, input with
            // orderId, otpCode and phoneNumber but no otpControlAvailable gives a mask of 1|2|8 =
            // 11, and 11 and 15 is 11, not 15, so decoding fails here. The email bit, 16, is
            // masked out and never affects the check.
            throwMissingFieldException(bitMask, 15, ResendPriteRixRequestSerializer.descriptor)
        }
        return ResendPriteRixRequest(orderId, otpCode, otpControlAvailable, phoneNumber, email)
    }

    override fun serialize(encoder: Encoder, value: ResendPriteRixRequest) {
        val obj = value
        val output = encoder.beginStructure(descriptor)
        // Required elements are encoded without any condition, so a null orderId is written as an
        // explicit null rather than left out.
        output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), obj.orderId)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.otpCode)
        output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), obj.otpControlAvailable)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.phoneNumber)
        // Email is the only optional element, so it is the only one whose null value can be
        // dropped from the output.
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.email != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj.email)
        }
        output.endStructure(descriptor)
    }
}
