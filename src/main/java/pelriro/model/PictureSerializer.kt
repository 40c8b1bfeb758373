/*
 * Converts a Picture to and from a structure with one optional element, smallImage, and
 * OutfitSerializer uses it for its picture element. deserialize loops until the decoder reports
 * the end, sets the mask to 1 when smallImage appears, and builds the Picture through its mask
 * constructor. serialize writes smallImage only when it is non-null or defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PictureSerializer : GeneratedSerializer<Picture> {
    override val descriptor: SerialDescriptor

    init {
        // One element at index 0, marked optional, so a structure with no keys decodes to a
        // Picture whose smallImage is null.
        val compositeDecoder = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.Picture", this, 1)
        compositeDecoder.addElement("smallImage", true)
        descriptor = compositeDecoder
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): Picture {
        val classDiscMode: SerialDescriptor = descriptor
        val structureDecoder: CompositeDecoder = decoder.beginStructure(classDiscMode)
        var continueReading = true
        var smallImage: Any? = null
        var seenMask = 0
        while (continueReading) {
            val decodeElementIndex: Int = structureDecoder.decodeElementIndex(classDiscMode)
            if (decodeElementIndex != -1) {
                // Only index 0 exists; any other index throws UnknownFieldException.
                if (decodeElementIndex != 0) {
                    throw UnknownFieldException(decodeElementIndex)
                }
                smallImage = structureDecoder.decodeNullableSerializableElement(classDiscMode, 0, String.serializer(), smallImage)
                // With a single element the mask is either 0, when the key was absent and
                // smallImage stays null, or 1.
                seenMask = 1
            } else {
                continueReading = false
            }
        }
        structureDecoder.endStructure(classDiscMode)
        return Picture(seenMask, smallImage as String?)
    }

    override fun serialize(encoder: Encoder, value: Picture) {
        val smallImage: String? = value.smallImage
        val classDiscMode: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(classDiscMode)
        // With a format that omits defaults, a Picture with a null smallImage is written as an
        // empty structure.
        if (structureEncoder.shouldEncodeElementDefault(classDiscMode, 0) || smallImage != null) {
            structureEncoder.encodeNullableSerializableElement(classDiscMode, 0, String.serializer(), smallImage)
        }
        structureEncoder.endStructure(classDiscMode)
    }
}
