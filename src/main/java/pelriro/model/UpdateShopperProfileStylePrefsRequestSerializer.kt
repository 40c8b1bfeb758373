/*
 * Converts an UpdateShopperProfileStylePrefsRequest to and from a structure with three optional
 * elements: shopperProfileHash, stylePreferences as a list of strings, and questionHash. The
 * list's serializer is not built here; it is taken from entry 1 of the request's lazily held
 * childSerializers array, and childSerializers, deserialize and serialize all use that same entry.
 * deserialize records seen elements in seenMask and builds the request through a constructor that
 * takes the mask in third position. serialize omits null elements unless defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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

internal object UpdateShopperProfileStylePrefsRequestSerializer : GeneratedSerializer<UpdateShopperProfileStylePrefsRequest> {
    override val descriptor: SerialDescriptor

    init {
        // Three elements, all optional: 0 shopperProfileHash, 1 stylePreferences, 2 questionHash.
        val compositeDecoder = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.UpdateShopperProfileStylePrefsRequest", this, 3)
        compositeDecoder.addElement("shopperProfileHash", true)
        compositeDecoder.addElement("stylePreferences", true)
        compositeDecoder.addElement("questionHash", true)
        descriptor = compositeDecoder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 of the request's array is read, for the list serializer; indices 0 and 2
        // use plain nullable string serializers.
        val lazyArr = UpdateShopperProfileStylePrefsRequest.childSerializers
        return arrayOf<KSerializer<*>>(String.serializer().nullable, (lazyArr[1].value as KSerializer<List<String>>).nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): UpdateShopperProfileStylePrefsRequest {
        val bool: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(bool)
        // The array is fetched once before the loop, so the list element can reuse it on every
        // pass.
        val lazyArr = UpdateShopperProfileStylePrefsRequest.childSerializers
        var continueReading: Boolean = true
        var shopperProfileHash: Any? = null
        var seenMask = 0
        var questionHash: Any? = null
        var stylePreferences: Any? = null
        while (continueReading) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(bool)
            // The loop ends when the index is -1, and any index outside 0 to 2 throws
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw UnknownFieldException(decodeElementIndex)
                        }
                        questionHash = compositeDecoder.decodeNullableSerializableElement(bool, 2, String.serializer(), questionHash)
                        seenMask = seenMask or 4
                    } else {
                        // The cast to a List<String> strategy is unchecked, so it depends on entry
                        // 1 holding that serializer.
                        stylePreferences = compositeDecoder.decodeNullableSerializableElement(bool, 1, lazyArr[1].value as DeserializationStrategy<List<String>>, stylePreferences)
                        seenMask = seenMask or 2
                    }
                } else {
                    shopperProfileHash = compositeDecoder.decodeNullableSerializableElement(bool, 0, String.serializer(), shopperProfileHash)
                    // Bits are 1, 2 and 4. A body with only shopperProfileHash and questionHash
                    // gives mask 5, and stylePreferences stays null.
                    seenMask = seenMask or 1
                }
            } else {
                continueReading = false
            }
        }
        compositeDecoder.endStructure(bool)
        // Here the mask is the third argument, between stylePreferences and questionHash, unlike
        // the mask-first constructors of the other models.
        return UpdateShopperProfileStylePrefsRequest(shopperProfileHash as String?, stylePreferences as List<String>?, seenMask, questionHash as String?)
    }

    override fun serialize(encoder: Encoder, value: UpdateShopperProfileStylePrefsRequest) {
        val questionHash: String? = value.questionHash
        val stylePreferences: List<String>? = value.stylePreferences
        val shopperProfileHash: String? = value.shopperProfileHash
        val bool: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(bool)
        val lazyArr = UpdateShopperProfileStylePrefsRequest.childSerializers
        if (structureEncoder.shouldEncodeElementDefault(bool, 0) || shopperProfileHash != null) {
            structureEncoder.encodeNullableSerializableElement(bool, 0, String.serializer(), shopperProfileHash)
        }
        // A null list is skipped unless defaults are requested. An empty list is not null, so it
        // is always written.
        if (structureEncoder.shouldEncodeElementDefault(bool, 1) || stylePreferences != null) {
            structureEncoder.encodeNullableSerializableElement(bool, 1, lazyArr[1].value as SerializationStrategy<List<String>>, stylePreferences)
        }
        if (structureEncoder.shouldEncodeElementDefault(bool, 2) || questionHash != null) {
            structureEncoder.encodeNullableSerializableElement(bool, 2, String.serializer(), questionHash)
        }
        structureEncoder.endStructure(bool)
    }
}
