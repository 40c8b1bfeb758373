/*
 * Turns an Outfit to and from a structure with four optional elements, id, optionId, modelId and
 * picture, and reuses PictureSerializer for the nested picture. deserialize reads elements in
 * whatever order the decoder yields them, records each index as a bit in seenMask, and passes the
 * mask to Outfit's mask constructor, which keeps only values whose bit is set. serialize writes
 * each element only when it is non-null or the encoder asks for defaults, so decoding that output
 * leaves omitted fields null again. The descriptor is built once in init and shared by both
 * directions.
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

public object OutfitSerializer : GeneratedSerializer<Outfit> {
    override val descriptor: SerialDescriptor

    init {
        // Element order fixes the indices used everywhere else: 0 id, 1 optionId for
        // originRetailerSKU, 2 modelId for originRetailerModelId, 3 picture. The true flag marks
        // each element as optional, so a missing key is not an error.
        val compositeDecoder = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.Outfit", this, 4)
        compositeDecoder.addElement("id", true)
        compositeDecoder.addElement("optionId", true)
        compositeDecoder.addElement("modelId", true)
        compositeDecoder.addElement("picture", true)
        descriptor = compositeDecoder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Same order as the descriptor's elements, and every child is nullable, matching the
        // nullable properties.
        return arrayOf<KSerializer<*>>(Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, PictureSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Outfit {
        val bool: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(bool)
        // Holders are typed Any? so every element goes through the same decode call; they are cast
        // back to their real types only when the Outfit is built.
        var picture: Any? = null
        var seenMask = 0
        var id: Any? = null
        var continueReading: Boolean = true
        var originRetailerSKU: Any? = null
        var originRetailerModelId: Any? = null
        // decodeElementIndex returns -1 (DECODE_DONE) once the structure has no more elements, and
        // any index outside 0 to 3 raises UnknownFieldException.
        while (continueReading) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(bool)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                throw UnknownFieldException(decodeElementIndex)
                            }
                            picture = compositeDecoder.decodeNullableSerializableElement(bool, 3, PictureSerializer, picture)
                            // Each element sets its own bit: id 1, optionId 2, modelId 4, picture
                            // 8. A body with only id and picture gives 1 or 8 = 9.
                            seenMask = seenMask or 8
                        } else {
                            originRetailerModelId = compositeDecoder.decodeNullableSerializableElement(bool, 2, String.serializer(), originRetailerModelId)
                            seenMask = seenMask or 4
                        }
                    } else {
                        originRetailerSKU = compositeDecoder.decodeNullableSerializableElement(bool, 1, String.serializer(), originRetailerSKU)
                        seenMask = seenMask or 2
                    }
                } else {
                    id = compositeDecoder.decodeNullableSerializableElement(bool, 0, Long.serializer(), id)
                    seenMask = seenMask or 1
                }
            } else {
                continueReading = false
            }
        }
        compositeDecoder.endStructure(bool)
        // With mask 9, Outfit keeps id and picture and sets both string fields to null, whatever
        // their holders contain.
        return Outfit(seenMask, id as Long?, originRetailerSKU as String?, originRetailerModelId as String?, picture as Picture?)
    }

    override fun serialize(encoder: Encoder, value: Outfit) {
        val picture: Picture? = value.picture
        val modelId: String? = value.originRetailerModelId
        val optionId: String? = value.originRetailerSKU
        val id: Long? = value.id
        val classDiscMode: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(classDiscMode)
        // An element is written only if the encoder asks for default values or the value is not
        // null. With a format that omits defaults, an Outfit whose id is null produces no id key
        // at all.
        if (structureEncoder.shouldEncodeElementDefault(classDiscMode, 0) || id != null) {
            structureEncoder.encodeNullableSerializableElement(classDiscMode, 0, Long.serializer(), id)
        }
        if (structureEncoder.shouldEncodeElementDefault(classDiscMode, 1) || optionId != null) {
            structureEncoder.encodeNullableSerializableElement(classDiscMode, 1, String.serializer(), optionId)
        }
        if (structureEncoder.shouldEncodeElementDefault(classDiscMode, 2) || modelId != null) {
            structureEncoder.encodeNullableSerializableElement(classDiscMode, 2, String.serializer(), modelId)
        }
        if (structureEncoder.shouldEncodeElementDefault(classDiscMode, 3) || picture != null) {
            structureEncoder.encodeNullableSerializableElement(classDiscMode, 3, PictureSerializer, picture)
        }
        structureEncoder.endStructure(classDiscMode)
    }
}
