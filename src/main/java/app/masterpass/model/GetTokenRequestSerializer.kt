/*
 * Encodes GetTokenRequest as two optional Boolean elements: isThreeDSecure at index 0 and
 * usePreviousPhoneNumber at index 1. deserialize fills one nullable local per index until the
 * decoder reports DECODE_DONE, then builds the request. serialize skips null flags unless the
 * format encodes defaults. The element name isThreeDSecure in the descriptor is what carries the
 * SerialName of is3DSecure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.masterpass.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GetTokenRequestSerializer: GeneratedSerializer<GetTokenRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.masterpass.data.model.GetTokenRequest", this, 2).apply {
        addElement("isThreeDSecure", true)
        addElement("usePreviousPhoneNumber", true)
    }

    override fun deserialize(decoder: Decoder): GetTokenRequest {
        val beginStructure = decoder.beginStructure(descriptor)
        var continueReading = true
        // nullableElement2 carries index 0 and nullableElement carries index 1; the constructor
        // call below takes them in that order.
        var nullableElement2: Boolean? = null
        var nullableElement: Boolean? = null
        while (continueReading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop; indexes other than 0 and 1 throw UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> continueReading = false
                0 -> {
                    val firstValue = nullableElement2
                    val elemSer = BooleanSerializer
                    nullableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 0, elemSer, firstValue)
                }
                1 -> {
                    val secondValue = nullableElement
                    val booleanSerializer2 = BooleanSerializer
                    nullableElement = beginStructure.decodeNullableSerializableElement(descriptor, 1, booleanSerializer2, secondValue)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Argument order is index 0 then index 1, so input with only isThreeDSecure: true yields
        // is3DSecure = true and usePreviousPhoneNumber = null.
        return GetTokenRequest(nullableElement2, nullableElement)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            booleanSerializer.nullable,
            booleanSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: GetTokenRequest) {
        val bool1 = value.usePreviousPhoneNumber
        val bool = value.is3DSecure
        val beginStructure = encoder.beginStructure(descriptor)
        // bool is is3DSecure, written at index 0 under the name isThreeDSecure; a null flag is
        // left out unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || bool != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, bool)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || bool1 != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, bool1)
        }
        beginStructure.endStructure(descriptor)
    }
}
