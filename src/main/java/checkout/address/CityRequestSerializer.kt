/*
 * Encodes and decodes CityRequest as four optional elements, indexed 0 to 3, and the descriptor,
 * childSerializers, serialize and deserialize all refer to them by those numbers. serialize writes
 * a field only when the format encodes defaults or the value differs from its default, which is
 * null for three fields and false for isMpStores. deserialize fills locals in whatever order the
 * decoder reports indices until the end marker, then builds the request from them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CityRequestSerializer : GeneratedSerializer<CityRequest> {
    /**
     * Every element is optional, so input lacking a key decodes without error and that field keeps
     * the starting value set in deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.CityRequest") {
        element("cityId", Long.serializer().nullable.descriptor, isOptional = true)
        element("deliveryInfo", DeliveryInfoDtoSerializer.nullable.descriptor, isOptional = true)
        element("isMpStores", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("storeInfo", StoreInfoDtoSerializer.nullable.descriptor, isOptional = true)
    }
    /**
     * Same order as the descriptor, from cityId at index 0 to storeInfo at 3; serialize and
     * deserialize pick serializers by these indices too.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable, DeliveryInfoDtoSerializer.nullable, Boolean.serializer().nullable, StoreInfoDtoSerializer.nullable)
    override fun serialize(encoder: Encoder, value: CityRequest)  {
        val structEncoder = encoder.beginStructure(descriptor)
        val options = value
        // Writes cityId when the format encodes defaults or the value is not null; with defaults
        // off, a null cityId leaves no key at all.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || options.cityId != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), options.cityId)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || options.deliveryInfo != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 1, DeliveryInfoDtoSerializer, options.deliveryInfo)
        // The default compared here is false, not null: with defaults off, false is skipped while
        // true or null is written, so isMpStores = null comes out as an explicit null.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || options.isMpStores != false)
            structEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), options.isMpStores)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3) || options.storeInfo != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 3, StoreInfoDtoSerializer, options.storeInfo)
        structEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): CityRequest {
        val structDecoder = decoder.beginStructure(descriptor)
        var localCityId: Long? = null
        var localDeliveryInfo: DeliveryInfoDto? = null
        // an absent field keeps the class default
        var localIsMpStores: Boolean? = false
        var localStoreInfo: StoreInfoDto? = null
        var label: Int = 0
        // 4 ends the loop, 5 reads the next element
        do {
            // decodeElementIndex yields -1 once the structure has no more elements, and any index
            // outside 0 to 3 reaches the else branch and throws UnknownFieldException.
            val idx = structDecoder.decodeElementIndex(descriptor)
            label = idx.let({
                val index = it
                when (index) {
                    -1 -> 4

                    0 -> {
                        localCityId = structDecoder.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), localCityId)
                        5
                    }

                    1 -> {
                        localDeliveryInfo = structDecoder.decodeNullableSerializableElement(descriptor, 1, DeliveryInfoDtoSerializer, localDeliveryInfo)
                        5
                    }

                    2 -> {
                        localIsMpStores = structDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), localIsMpStores)
                        5
                    }

                    3 -> {
                        localStoreInfo = structDecoder.decodeNullableSerializableElement(descriptor, 3, StoreInfoDtoSerializer, localStoreInfo)
                        5
                    }

                    else -> throw UnknownFieldException(index)
                }
            })
        } while (label != 4)
        // endStructure is called once, after the end marker, to pair with the beginStructure
        // above.
        structDecoder.endStructure(descriptor)
        // Positional arguments follow the primary constructor order: cityId, deliveryInfo,
        // isMpStores, storeInfo.
        return CityRequest(localCityId, localDeliveryInfo, localIsMpStores, localStoreInfo)
    }
}
