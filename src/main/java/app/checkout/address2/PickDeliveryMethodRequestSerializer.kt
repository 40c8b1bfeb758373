/*
 * Converts PickDeliveryMethodRequest to and from any kotlinx.serialization format by walking a
 * two-element descriptor. The descriptor fixes element 0 as deliveryMethodId and element 1 as
 * isPriteRixOrder, both optional. childSerializers, deserialize and serialize rely on those same
 * indices, so adding or reordering a field means changing all of them together. Decoding reads
 * whatever indices the format reports, in any order, and builds the request only after
 * endStructure. Encoding writes each non-null field, and writes a null one only when the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.address2

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PickDeliveryMethodRequestSerializer : GeneratedSerializer<PickDeliveryMethodRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.address.PickDeliveryMethodRequest", this, 2)
            .apply {
                // The true flag marks the element optional, so input without this key still
                // decodes, leaving the field null.
                addElement("deliveryMethodId", true)
                addElement("isPriteRixOrder", true)
            }

    /**
     * Order must match the descriptor indices. The nullable wrappers let an explicit null in the
     * input decode to a null field instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): PickDeliveryMethodRequest {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var deliveryMethodId: Long? = null
        var isPriteRixOrder: Boolean? = null
        var decodeElementIndex: Int
        loop@ while (true) {
            // Indices come in the order the format meets the keys. For {"isPriteRixOrder":true}
            // this returns 1 and then DECODE_DONE, so deliveryMethodId stays null.
            decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    deliveryMethodId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), deliveryMethodId)
                }

                1 -> {
                    isPriteRixOrder = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isPriteRixOrder)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs after DECODE_DONE so the format finishes reading the object before the request is
        // built.
        compositeDecoder.endStructure(descriptor)
        return PickDeliveryMethodRequest(deliveryMethodId, isPriteRixOrder)
    }

    override fun serialize(encoder: Encoder, value: PickDeliveryMethodRequest) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null field is written only when the format asks for defaults. Otherwise the key is
        // left out, so deliveryMethodId 5 with a null isPriteRixOrder gives
        // {"deliveryMethodId":5}.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.deliveryMethodId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.deliveryMethodId)
        }
        // Same rule as element 0. The two checks are independent, so both keys, one of them or
        // neither may appear in the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.isPriteRixOrder != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isPriteRixOrder)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
