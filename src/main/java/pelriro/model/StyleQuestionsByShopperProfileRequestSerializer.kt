/*
 * Serializer for StyleQuestionsByShopperProfileRequest, a structure with two optional nullable
 * strings. deserialize marks bit 1 for shopperProfileHash and bit 2 for prevQuestionHash as each
 * arrives, then passes the mask and both values to the constructor. serialize writes each element
 * itself, starting at index 0, with no BaseResponse.write call. It skips a null value unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StyleQuestionsByShopperProfileRequestSerializer :
    GeneratedSerializer<StyleQuestionsByShopperProfileRequest> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.StyleQuestionsByShopperProfileRequest", this, 2) {
            init {
                addElement("shopperProfileHash", true)
                addElement("prevQuestionHash", true)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are nullable String serializers, matching indices 0 and 1 of the
        // descriptor.
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): StyleQuestionsByShopperProfileRequest {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var index: Int
        // Bits stay clear for absent keys. Since both elements are optional, no missing-field
        // check follows the loop.
        var bitMask = 0
        var shopperProfileHash: String? = null
        var prevQuestionHash: String? = null
        index = 0
        while (index != -1) {
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break
                0 -> {
                    shopperProfileHash = dec.decodeNullableSerializableElement(desc, 0, String.serializer(), shopperProfileHash)
                    bitMask = bitMask or 1
                }
                1 -> {
                    prevQuestionHash = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), prevQuestionHash)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        // Example: input with only shopperProfileHash "a" gives bitMask 1 and leaves
        // prevQuestionHash null.
        return StyleQuestionsByShopperProfileRequest(
            bitMask,
            shopperProfileHash,
            prevQuestionHash
        )
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: StyleQuestionsByShopperProfileRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // This is a request type, so element 0 is written here rather than by a shared base
        // writer. Example: with defaults off and prevQuestionHash null, only shopperProfileHash is
        // emitted.
        if (output.shouldEncodeElementDefault(desc, 0) || value.shopperProfileHash != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.shopperProfileHash)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.prevQuestionHash != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.prevQuestionHash)
        }
        output.endStructure(desc)
    }
}
