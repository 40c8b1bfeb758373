/*
 * Serializes StoreListResponse as two optional, nullable elements: the ResponseStatus at index 0
 * and the store list at index 1. Reading collects both values and passes the seen-element mask,
 * the status and the list to the StoreListResponse constructor. Writing delegates index 0 to
 * BaseResponse.writeSelf and writes only the list here. The list serializer lives in
 * StoreListResponse.serializers[1] and is shared by all three methods, so its slot index must stay
 * equal to the descriptor index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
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

object StoreListResponseSerializer : GeneratedSerializer<StoreListResponse> {
    override val descriptor: SerialDescriptor
    
    /**
     * Reading serializers[1].value forces the lazy list serializer on the first call. Slot 0 is
     * null, so reading index 0 with !! would throw.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResponseStatusSerializer.nullable, StoreListResponse.serializers[1]!!.value.nullable)

    override fun deserialize(decoder: Decoder): StoreListResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var loop = true
        var status: ResponseStatus? = null
        var storeList: List<StoreDto?>? = null
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    loop = true
                    status = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    loop = true
                    // Example: input with only storeList gives bitMask1 = 2, and StoreListResponse
                    // keeps the list because bit 2 is set. With only status, the mask is 1 and
                    // storeList stays null.
                    storeList = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StoreListResponse.serializers[1]!!.value as DeserializationStrategy<List<StoreDto?>>, storeList)
                    bitMask1 = bitMask1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return StoreListResponse(bitMask1, status, storeList)
    }

    override fun serialize(encoder: Encoder, value: StoreListResponse) {
        val storeList = value.storeList
        val compositeEncoder = encoder.beginStructure(descriptor)
        // base response fields (status) are written by the parent class
        BaseResponse.writeSelf(value, compositeEncoder, descriptor)
        // The list is written after writeSelf, so the elements go out in index order, inside the
        // structure opened above and before endStructure closes it.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || storeList !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StoreListResponse.serializers[1]!!.value as SerializationStrategy<List<StoreDto?>>, storeList)
        }
        compositeEncoder.endStructure(descriptor)
    }

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.StoreListResponse", this, 2)
        pluginGeneratedSerialDescriptor.addElement("status", true)
        pluginGeneratedSerialDescriptor.addElement("storeList", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
