/*
 * Converts CountryRequest to and from any kotlinx.serialization format, one element at a time. The
 * descriptor fixes four optional elements by index, and childSerializers, serialize and
 * deserialize all use the same index for each field, so reordering one place without the others
 * would mix up values. Serialize writes each field only when it is non-null or the format asks for
 * defaults. Deserialize reads elements in whatever order the decoder yields them and builds the
 * request from the collected values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CountryRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<CountryRequest> {
    /**
     * Elements are added with isOptional true, so input that lacks any of these keys still decodes
     * and leaves that field null.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.CountryRequest", this, 4)
        .apply {
            addElement("cityId", true)
            addElement("deliveryInfo", true)
            addElement("isMpStores", true)
            addElement("storeInfo", true)
        }
    /**
     * Entry order must match descriptor indices 0 to 3; the nested objects use
     * DeliveryInfoDtoSerializer and StoreInfoDtoSerializer wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        DeliveryInfoDtoSerializer.nullable,
        Boolean.serializer().nullable,
        StoreInfoDtoSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: CountryRequest) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val obj = value
        val cityId = obj.cityId
        // Null fields are skipped unless the format requests defaults: with cityId null and
        // defaults off, no cityId key is written, and with cityId 5 the output gets cityId 5.
        if (output.shouldEncodeElementDefault(descriptor, 0) || cityId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), cityId)
        }
        val deliveryInfo = obj.deliveryInfo
        if (output.shouldEncodeElementDefault(descriptor, 1) || deliveryInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 1, DeliveryInfoDtoSerializer, deliveryInfo)
        }
        val isMpStores = obj.isMpStores
        if (output.shouldEncodeElementDefault(descriptor, 2) || isMpStores != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isMpStores)
        }
        val storeInfo = obj.storeInfo
        if (output.shouldEncodeElementDefault(descriptor, 3) || storeInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StoreInfoDtoSerializer, storeInfo)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CountryRequest {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        var reading = true

        var cityId: Long? = null
        var deliveryInfo: DeliveryInfoDto? = null
        var isMpStores: Boolean? = null
        var storeInfo: StoreInfoDto? = null
        // Loops until the decoder reports DECODE_DONE; a key repeated in the input is read again,
        // and its latest value replaces the earlier one.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    cityId = input.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), cityId)
                    seen = seen or 0x1
                }
                1 -> {
                    deliveryInfo = input.decodeNullableSerializableElement(descriptor, 1, DeliveryInfoDtoSerializer, deliveryInfo)
                    seen = seen or 0x2
                }
                2 -> {
                    isMpStores = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isMpStores)
                    seen = seen or 0x4
                }
                3 -> {
                    storeInfo = input.decodeNullableSerializableElement(descriptor, 3, StoreInfoDtoSerializer, storeInfo)
                    seen = seen or 0x8
                }
                else -> {
                    // Any index outside 0 to 3 is not a known element and aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure, after all elements have been consumed.
        input.endStructure(descriptor)
        // The fields follow descriptor index order.
        return CountryRequest(cityId, deliveryInfo, isMpStores, storeInfo)
    }
}
