/*
 * Reads and writes HelpContentsResponse as a two-element structure. The status goes through
 * ResponseStatusSerializer, and the contents go through HelpContentsDtoSerializer under the key
 * helpContent rather than the property name helpContentsDto. Decoding fills both locals and passes
 * them to the constructor. Encoding leaves element 0 to BaseResponse.writeSelf and writes only
 * element 1 itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.help.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HelpContentsResponseSerializer : GeneratedSerializer<HelpContentsResponse> {
    /**
     * Element 0 must stay status and element 1 helpContent, since deserialize and serialize
     * address the elements by these indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.help.HelpContentsResponse", this, 2).apply {
        addElement("status", true)
        addElement("helpContent", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            HelpContentsDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): HelpContentsResponse {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        var index = 0
        var local0: ResponseStatus? = null
        var local1: HelpContentsDto? = null
        // Stops on -1, and indices other than 0 and 1 throw UnknownFieldException. A missing key
        // leaves its value null, so a response without helpContent yields helpContentsDto = null.
        loop@while (true) {
            index = dec.decodeElementIndex(serialDesc)
            when(index) {
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(serialDesc, 0, ResponseStatusSerializer, local0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(serialDesc, 1, HelpContentsDtoSerializer, local1)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(serialDesc)
        return HelpContentsResponse(local0, local1)
    }

    override fun serialize(encoder: Encoder, output: HelpContentsResponse) {
        val serialDesc = descriptor
        val output2 = encoder.beginStructure(serialDesc)
        // Writes the inherited status element
        BaseResponse.writeSelf(output, output2, serialDesc)
        // Runs after writeSelf so the contents follow the status. A null helpContentsDto is left
        // out unless the format encodes defaults.
        if (output2.shouldEncodeElementDefault(serialDesc, 1) || output.helpContentsDto != null) {
            output2.encodeNullableSerializableElement(serialDesc, 1, HelpContentsDtoSerializer, output.helpContentsDto)
        }
        output2.endStructure(serialDesc)
    }
}
