/*
 * Encodes and decodes NearStoresRequest as four optional, nullable elements: latitude and
 * longitude as doubles at indices 0 and 1, then the isVisible and isMpStores flags at 2 and 3.
 * deserialize walks the decoder's element indices until DECODE_DONE, keeps the last value read for
 * each element, and builds the request with named arguments. serialize reads the four properties
 * and writes each one that is non-null, or every one when the format encodes defaults. The
 * descriptor created in init fixes the names and indices that both directions rely on.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NearStoresRequestSerializer : GeneratedSerializer<NearStoresRequest> {
    override val descriptor: SerialDescriptor

    /**
     * Slot order must match the descriptor indices: the Double serializers come first for the
     * coordinates, then the Boolean ones for the two flags.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val latitudeSerializer = DoubleSerializer.nullable
        val longitudeSerializer = DoubleSerializer.nullable
        return arrayOf(latitudeSerializer, longitudeSerializer, BooleanSerializer.nullable, BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): NearStoresRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var loop = true
        var latitude: Double? = null
        var longitude: Double? = null
        var isVisible: Boolean? = null
        var isMpStores: Boolean? = null
        // Elements may come in any order and in any subset. An element missing from the input
        // leaves its local at null, so the request gets null for it. An index above 3 throws
        // UnknownFieldException.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    loop = true
                    latitude = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, latitude)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    loop = true
                    longitude = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer, longitude)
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
        // Named arguments bind each decoded value to its property by name, so reordering the
        // constructor's parameters would not mix up latitude and longitude.
        return NearStoresRequest(latitude = latitude, longitude = longitude, isVisible = isVisible, isMpStores = isMpStores)
    }

    override fun serialize(encoder: Encoder, value: NearStoresRequest) {
        val isMpStores = value.isMpStores
        val isVisible = value.isVisible
        val longitude = value.longitude
        val latitude = value.latitude
        val descriptor_ = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: with latitude 41.0, everything else null, and a format that does not encode
        // defaults, only latitude is written. With defaults encoded, all four elements are
        // written, three of them as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor_, 0) || latitude !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor_, 0, DoubleSerializer, latitude)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || longitude !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer, longitude)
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
        // The count 4 matches the four addElement calls. Every element is optional, so an empty
        // input object decodes to a request with every field null.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.NearStoresRequest", this, 4)
        pluginGeneratedSerialDescriptor.addElement("latitude", true)
        pluginGeneratedSerialDescriptor.addElement("longitude", true)
        pluginGeneratedSerialDescriptor.addElement("isVisible", true)
        pluginGeneratedSerialDescriptor.addElement("isMpStores", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
