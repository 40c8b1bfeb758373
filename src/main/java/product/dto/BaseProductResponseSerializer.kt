/*
 * Reads and writes BaseProductResponse as two optional, nullable elements: status at index 0 and
 * data at index 1. deserialize takes the elements in whatever order the decoder reports them,
 * records which ones appeared in a bit mask, and passes the mask and both values to the
 * constructor. serialize runs BaseResponse.writeSelf first and then writes data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object BaseProductResponseSerializer : GeneratedSerializer<BaseProductResponse> {
    /**
     * Index order here must match childSerializers, the when branches and the encode call. The
     * true flag marks each element optional, so an absent key leaves its local at null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.BaseProductResponse",
            this,
            2
        ).apply {
            addElement("status", true)
            addElement("data", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        ProductsResponseSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): BaseProductResponse {
        var readEverything = true
        var values = 0
        var local0: ResponseStatus? = null
        var local1: ProductsResponse? = null
        val input = decoder.beginStructure(descriptor)
        while (readEverything) {
            // decodeElementIndex returns -1 once the structure is done, and any index outside 0..1
            // throws UnknownFieldException. A repeated key replaces the earlier value.
            when (val readElement = input.decodeElementIndex(descriptor)) {
                -1 -> readEverything = false
                0 -> {
                    local0 =
                        input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, local0) as ResponseStatus?
                    values = values or 1
                }
                1 -> {
                    local1 =
                        input.decodeNullableSerializableElement(descriptor, 1, ProductsResponseSerializer, local1) as ProductsResponse?
                    values = values or 2
                }
                else -> throw UnknownFieldException(readElement)
            }
        }
        input.endStructure(descriptor)
        // values records which keys were present: status alone gives 1, data alone gives 2, and
        // both give 3.
        return BaseProductResponse(values, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: BaseProductResponse) {
        val local0 = value.data
        val output = encoder.beginStructure(descriptor)
        // This method writes only index 1 itself. Index 0 is not encoded here, so it rests on
        // BaseResponse.writeSelf, which runs first on the same output.
        BaseResponse.writeSelf(value, output, descriptor)
        if (output.g(descriptor) || local0 != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ProductsResponseSerializer, local0)
        }
        output.endStructure(descriptor)
    }

}
