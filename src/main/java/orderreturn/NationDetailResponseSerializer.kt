// The generated-serializer API used here is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package orderreturn

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import app.network.model.BaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes NationDetailResponse as a three-element structure, with element 0 being the
 * status that the base class holds.
 */
object NationDetailResponseSerializer : GeneratedSerializer<NationDetailResponse> {
    /**
     * Element indices follow addElement order: 0 status, 1 returnNationDetail, 2 nextStep; all
     * three are optional, so absent keys decode to null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.NationDetailResponse", this, 3).apply {
            addElement("status", true)
            addElement("returnNationDetail", true)
            addElement("nextStep", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry must sit at the index of its element in the descriptor.
        return arrayOf(
            ResponseStatusSerializer.nullable,
            ReturnNationDetailSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Loops over decoded indices until -1, keeping the latest value per field; unknown indices
     * throw, and status goes to the constructor, which forwards it to BaseResponse.
     */
    override fun deserialize(decoder: Decoder): NationDetailResponse {
        val input = decoder.beginStructure(descriptor)
        var status: ResponseStatus? = null
        var returnNationDetail: ReturnNationDetail? = null
        var nextStep: String? = null
        var flag = true
        
        while (flag) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                1 -> returnNationDetail = input.decodeNullableSerializableElement(descriptor, 1, ReturnNationDetailSerializer, returnNationDetail)
                2 -> nextStep = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, nextStep)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return NationDetailResponse(status, returnNationDetail, nextStep)
    }

    override fun serialize(encoder: Encoder, value: NationDetailResponse) {
        val output = encoder.beginStructure(descriptor)
        // Writing the inherited status is left to BaseResponse.writeSelf with this descriptor, so
        // element 0 is not written in this method; the call uses the output opened just above.
        BaseResponse.writeSelf(value, output, descriptor)
        // Like nextStep below, a null value is skipped unless the encoder asks for defaults, so a
        // response with only a status set writes just what writeSelf emits.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.returnNationDetail != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ReturnNationDetailSerializer, value.returnNationDetail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.nextStep != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.nextStep)
        }
        // Closes the structure opened above once every element is written.
        output.endStructure(descriptor)
    }
}
