/*
 * Serializes and deserializes ReturnableWarningMessageDto as four optional elements at indices 0
 * to 3: iconUrl, text, isActive and colorCode. Three use the built-in String serializer and
 * isActive uses the Boolean one, each made nullable in childSerializers. deserialize fills locals
 * from whatever keys appear and builds the DTO once the structure ends. serialize writes each
 * non-null property, and writes a null one only when the encoder wants default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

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
object ReturnableWarningMessageSerializer : GeneratedSerializer<ReturnableWarningMessageDto> {

    /**
     * The element count 4 and the four addElement calls below must agree, and their order fixes
     * the indices used everywhere else in the object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.ReturnableWarningMessageDto",
        ReturnableWarningMessageSerializer, 4).also {
        it.addElement("iconUrl", true)
        it.addElement("text", true)
        it.addElement("isActive", true)
        it.addElement("colorCode", true)
    }

    /**
     * Array order follows descriptor indices, so isActive's Boolean serializer must stay at
     * position 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ReturnableWarningMessageDto {
        val desc = descriptor
        var tmpIconUrl: String?
        var tmpText: String?
        var tmpIsActive: Boolean?
        var tmpColorCode: String?
        // one bit per element read from the input
        var bitMask0 = 0

        // All four locals are cleared to null first; a key absent from input keeps its local null,
        // and the DTO gets null there.
        decoder.beginStructure(desc).run {
            tmpIconUrl = null
            tmpText = null
            tmpIsActive = null
            tmpColorCode = null
            loop@ while(true) {
                // -1 signals the end of the structure; any index not handled below throws
                // UnknownFieldException.
                val i: Int = decodeElementIndex(desc)
                when (i) {
                    -1 -> break@loop
                    0 -> {
                        tmpIconUrl = decodeNullableSerializableElement(desc, 0, String.serializer(), tmpIconUrl)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        tmpText = decodeNullableSerializableElement(desc, 1, String.serializer(), tmpText)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        // Decodes through the nullable path, so an explicit null for isActive is
                        // accepted as well as a boolean.
                        tmpIsActive = decodeNullableSerializableElement(desc, 2, Boolean.serializer(), tmpIsActive)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        tmpColorCode = decodeNullableSerializableElement(desc, 3, String.serializer(), tmpColorCode)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(desc)
        }

        return ReturnableWarningMessageDto(
            iconUrl = tmpIconUrl,
            text = tmpText,
            isActive = tmpIsActive,
            colorCode = tmpColorCode
        )
    }

    /**
     * Copies the properties into locals, then writes elements in descriptor order, skipping each
     * null unless shouldEncodeElementDefault returns true for it.
     */
    override fun serialize(encoder: Encoder, value: ReturnableWarningMessageDto) {
        val desc = descriptor
        val iconUrl = value.iconUrl
        val text = value.text
        val isActive = value.isActive
        val colorCode = value.colorCode
        encoder.beginStructure(desc).run {
            if (shouldEncodeElementDefault(desc, 0) || iconUrl != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), iconUrl)
            }
            if (shouldEncodeElementDefault(desc, 1) || text != null) {
                encodeNullableSerializableElement(desc, 1, String.serializer(), text)
            }
            // Example: isActive false is non-null and is written; isActive null under settings
            // that omit defaults produces no isActive key.
            if (shouldEncodeElementDefault(desc, 2) || isActive != null) {
                encodeNullableSerializableElement(desc, 2, Boolean.serializer(), isActive)
            }
            if (shouldEncodeElementDefault(desc, 3) || colorCode != null) {
                encodeNullableSerializableElement(desc, 3, String.serializer(), colorCode)
            }
            endStructure(desc)
        }
    }
}
