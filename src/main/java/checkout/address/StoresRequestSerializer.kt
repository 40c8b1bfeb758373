/*
 * Reads and writes StoresRequest as four optional, nullable elements: cityId and countyId as longs
 * at indices 0 and 1, then the isVisible and isMpStores flags at 2 and 3. The init block fixes
 * those names and indices. deserialize loops over decoded indices until DECODE_DONE and builds the
 * request from the collected values. serialize writes back each non-null property, or all of them
 * when the format encodes defaults.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StoresRequestSerializer : GeneratedSerializer<StoresRequest> {
    override val descriptor: SerialDescriptor

    /**
     * Returns one nullable serializer per element, in index order: two Long ones, then two Boolean
     * ones.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cityIdSerializer = LongSerializer.nullable
        val countyIdSerializer = LongSerializer.nullable
        return arrayOf(cityIdSerializer, countyIdSerializer, BooleanSerializer.nullable, BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): StoresRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var loop = true
        var cityId: Long? = null
        var countyId: Long? = null
        var isVisible: Boolean? = null
        var isMpStores: Boolean? = null
        // Any subset of the four elements may appear, in any order, and absent ones stay null. An
        // index outside 0..3 throws UnknownFieldException.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    loop = true
                    cityId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, cityId)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    loop = true
                    countyId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, countyId)
                    bitMask1 = bitMask1 or 2
                }
                2 -> {
                    loop = true
                    isVisible = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, isVisible)
                    bitMask1 = bitMask1 or 4
                }
                3 -> {
                    loop = true
                    isMpStores = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isMpStores)
                    bitMask1 = bitMask1 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Arguments are passed by position in index order. cityId and countyId are both Long?, and
        // both flags are Boolean?, so a reordered constructor would still compile but would swap
        // the values.
        return StoresRequest(cityId, countyId, isVisible, isMpStores)
    }

    override fun serialize(encoder: Encoder, value: StoresRequest) {
        val isMpStores = value.isMpStores
        val isVisible = value.isVisible
        val countyId = value.countyId
        val cityId = value.cityId
        val descriptor_ = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: with cityId 34, the rest null, and defaults not encoded, only cityId is
        // written. Decoding that output gives cityId 34 and three nulls.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor_, 0) || cityId !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor_, 0, LongSerializer, cityId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || countyId !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer, countyId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || isVisible !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, isVisible)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || isMpStores !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isMpStores)
        }
        compositeEncoder.endStructure(descriptor)
    }

    init {
        // The element count 4 must equal the number of addElement calls below. All elements are
        // optional, so missing keys decode to null.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.StoresRequest", this, 4)
        pluginGeneratedSerialDescriptor.addElement("cityId", true)
        pluginGeneratedSerialDescriptor.addElement("countyId", true)
        pluginGeneratedSerialDescriptor.addElement("isVisible", true)
        pluginGeneratedSerialDescriptor.addElement("isMpStores", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
