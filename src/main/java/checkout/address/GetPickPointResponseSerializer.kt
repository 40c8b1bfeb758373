/*
 * Reads and writes GetPickPointResponse in the same shape as the customer-address response: a
 * status element at index 0 and a list at index 1, here under the wire key getpickpoints while the
 * property is pickPoints. The list serializer comes lazily from
 * GetPickPointResponse.serializers[1], and BaseResponse.`write$Self` encodes the inherited status
 * before this object writes the list. Decoding gathers both values and a bitmask of the keys it
 * saw, then calls the constructor once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GetPickPointResponseSerializer : GeneratedSerializer<GetPickPointResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.GetPickPointResponse", this, 2).apply {
            addElement("status", true)
            // Wire key getpickpoints is matched exactly as written, all lowercase.
            addElement("getpickpoints", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = GetPickPointResponse.serializers
        // Index 0 of the lazy array is not read here; status always uses ResponseStatusSerializer,
        // wrapped nullable.
        return arrayOf(ResponseStatusSerializer.nullable, lazySerializers[1].value.nullable)
    }

    override fun deserialize(decoder: Decoder): GetPickPointResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = GetPickPointResponse.serializers
        var nextMask: Int
        var status: ResponseStatus? = null
        var pickPoints: List<*>? = null
        var decoding = 1
        var seenMask = 0
        while (decoding != 0) {
            // The loop ends at -1; any index the format returns other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = 0
                0 -> {
                    nextMask = seenMask or 1
                    val decodedStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    seenMask = nextMask
                    status = decodedStatus
                }

                1 -> {
                    nextMask = seenMask or 2
                    pickPoints = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, lazySerializers[1].value, pickPoints)
                    seenMask = nextMask
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With only the status key present, seenMask is 1 and pickPoints stays null.
        return GetPickPointResponse(seenMask, status, pickPoints)
    }

    override fun serialize(encoder: Encoder, value: GetPickPointResponse) {
        val pickPoints = value.pickPoints
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        BaseResponse.`write$Self`(value, compositeEncoder, descriptor)
        val lazySerializers = GetPickPointResponse.serializers
        // A null list is left out of the output unless the encoder requests defaults; an empty
        // list is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || pickPoints != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, lazySerializers[1].value, pickPoints)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
