/*
 * Reads and writes AddressOtpResult as a structure of two optional, nullable Boolean elements:
 * isSuccess at index 0 and otpControlAvailable at index 1. The descriptor is built once in init.
 * deserialize and serialize both address elements by those indices, so the addElement order, the
 * when branches and the encode calls must stay aligned. The file-level suppression lets the code
 * refer to kotlinx.serialization internals such as BooleanSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddressOtpResultSerializer : GeneratedSerializer<AddressOtpResult> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        val isSuccessSerializer = BooleanSerializer.nullable
        return arrayOf(isSuccessSerializer, BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AddressOtpResult {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var loop = true
        var isSuccess: Boolean? = null
        var otpControlAvailable: Boolean? = null
        // Elements may arrive in any order, or not at all. An absent element keeps its null start
        // value, and an index outside 0..1 throws UnknownFieldException.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    loop = true
                    isSuccess = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isSuccess)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    loop = true
                    otpControlAvailable = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, otpControlAvailable)
                    bitMask1 = bitMask1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Both values are passed by position and have the same Boolean? type, so a reordered
        // AddressOtpResult constructor would still compile but would swap them.
        return AddressOtpResult(isSuccess, otpControlAvailable)
    }

    override fun serialize(encoder: Encoder, value: AddressOtpResult) {
        val otpControlAvailable = value.otpControlAvailable
        val isSuccess = value.isSuccess
        val descriptor_ = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null value is written only when the format asks for defaults. Otherwise it is left
        // out, and decoding accepts that because both elements are marked optional.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor_, 0) || isSuccess !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor_, 0, BooleanSerializer, isSuccess)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || otpControlAvailable !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, otpControlAvailable)
        }
        compositeEncoder.endStructure(descriptor)
    }

    init {
        // The count 2 must match the addElement calls below. Passing this lets the descriptor ask
        // childSerializers for the element types.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.AddressOtpResult", this, 2)
        pluginGeneratedSerialDescriptor.addElement("isSuccess", true)
        pluginGeneratedSerialDescriptor.addElement("otpControlAvailable", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
