/*
 * Converts CampaignCouponResponse to and from a two-element structure, with status at index 0 and
 * couponList at index 1. The descriptor built in init fixes those indices, childSerializers
 * reports the serializer for each one, and deserialize and serialize address elements by the same
 * numbers. The list serializer comes from slot 1 of CampaignCouponResponse.childSerializers, so
 * that slot must stay filled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coupon2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CampaignCouponResponseSerializer : GeneratedSerializer<CampaignCouponResponse> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.discounts.CampaignCouponResponse",
            this, 2
        )
        // Both elements are optional, so input that lacks either key decodes that field as null
        // instead of failing.
        pluginGeneratedSerialDescriptor.addElement("status", true)
        pluginGeneratedSerialDescriptor.addElement("couponList", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializerArr = CampaignCouponResponse.childSerializers
        // Reading value forces the lazy list serializer on first use. Slot 0 of the companion
        // array is null, so status uses ResponseStatusSerializer directly.
        return arrayOf(
            ResponseStatusSerializer.nullable,
            (serializerArr[1]!!.value as KSerializer<List<CouponDto>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): CampaignCouponResponse {
        val beginStructure = decoder.beginStructure(descriptor)
        val serializerArr = CampaignCouponResponse.childSerializers
        var responseStatus: ResponseStatus? = null
        var list: List<CouponDto>? = null
        var decoding = true
        // Keys are taken in whatever order the input gives them; decodeElementIndex returns -1
        // once none remain.
        while (decoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                responseStatus = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ResponseStatusSerializer, responseStatus
                )
            } else if (decodeElementIndex == 1) {
                list = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    (if (serializerArr[1] != null) serializerArr[1]!!.value else null) as KSerializer<List<CouponDto>?>,
                    list
                )
            } else {
                // Any index other than 0 or 1 lies outside this descriptor.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the response is built, and a key never seen leaves its
        // variable null.
        beginStructure.endStructure(descriptor)
        return CampaignCouponResponse(
            list,
            responseStatus
        )
    }

    override fun serialize(
        encoder: Encoder, value: CampaignCouponResponse) {
        val couponDtoList = value.couponList
        val beginStructure = encoder.beginStructure(descriptor)
        // BaseResponse writes its own part of the structure first, so this method writes only
        // index 1 itself.
        BaseResponse.`write$Self`(value, beginStructure, descriptor)
        val serializerArr = CampaignCouponResponse.childSerializers
        // A null couponList is left out unless the encoder asks for defaults. With defaults
        // encoded, it is written as an explicit null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || couponDtoList != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 1, (if (serializerArr[1] != null) serializerArr[1]!!.value else null) as SerializationStrategy<List<CouponDto>>, couponDtoList
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
