/*
 * Converts PopularTagProductsResponse objects to and from kotlinx.serialization formats with two
 * optional elements: status at index 0 and popularTagProducts at index 1. Decoding sets both
 * fields directly. Encoding writes index 1 itself and hands the inherited part to
 * BaseResponse.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PopularTagProductsResponseSerializer : GeneratedSerializer<PopularTagProductsResponse> {
    public override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.PopularTagProductsResponse", this, 2)
        serialDescriptor.addElement("status", isOptional = true)
        serialDescriptor.addElement("popularTagProducts", isOptional = true)
        serialDescriptor
    }

    /**
     * Serializers are listed in descriptor order, both wrapped in nullable so either key may carry
     * null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(app.network.model.ResponseStatusSerializer.nullable, PopularTagProductsSerializer.nullable)

    /**
     * Reads elements until DECODE_DONE in whatever order they arrive. An absent key stays null,
     * and any index other than 0 or 1 throws UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): PopularTagProductsResponse {
        val local0 = descriptor
        val local1 = decoder.beginStructure(local0)
        var local2: ResponseStatus? = null
        var local3: PopularTagProducts? = null
        var local4 = 0
        var tmpStatus_local0 = true
        loop@ while (tmpStatus_local0) {
            when (val index = local1.decodeElementIndex(local0)) {
                CompositeDecoder.DECODE_DONE -> tmpStatus_local0 = false
                0 -> {
                    local2 = local1.decodeNullableSerializableElement(local0, 0, app.network.model.ResponseStatusSerializer, local2)
                    local4 = local4 or 1
                }

                1 -> {
                    local3 = local1.decodeNullableSerializableElement(local0, 1, PopularTagProductsSerializer, local3)
                    local4 = local4 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        local1.endStructure(local0)
        return PopularTagProductsResponse(local2, local3)
    }

    public override fun serialize(encoder: Encoder, value: PopularTagProductsResponse) {
        val local0 = descriptor
        val local1 = encoder.beginStructure(local0)
        // Element 0 is not written in this method. BaseResponse.writeSelf receives the already
        // opened composite encoder and descriptor, so whatever it writes lands inside the same
        // structure before popularTagProducts. It must therefore run after beginStructure and
        // before endStructure.
        BaseResponse.writeSelf(value, local1, local0)
        // popularTagProducts is written only when it is non-null or when the format encodes
        // defaults for index 1.
        if (local1.shouldEncodeElementDefault(local0, 1) || value.popularTagProducts != null) local1.encodeNullableSerializableElement(local0, 1, PopularTagProductsSerializer, value.popularTagProducts)
        local1.endStructure(local0)
    }
}
