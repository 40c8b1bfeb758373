/*
 * Converts between InternalMetaData and any kotlinx.serialization format. The descriptor fixes the
 * element order eTag, cacheEndTs, cacheHash, sdkVersion as indices 0 to 3, and childSerializers,
 * deserialize and serialize all depend on that same order. deserialize records which elements
 * appeared in a bit mask and passes it to the InternalMetaData mask constructor. As a result, an
 * element absent from the input becomes null even where the class declares a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object InternalMetaDataSerializer : GeneratedSerializer<InternalMetaData> {
    override val descriptor: SerialDescriptor

    init {
        // Each element is registered as optional, so the input may leave out any of the four
        // without a missing-field error; the wire names match the property names.
        val javaClass: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fentavio.peltedor.data.managers.processing.InternalMetaData", this,
            4
        )
        javaClass.addElement("eTag", true)
        javaClass.addElement("cacheEndTs", true)
        javaClass.addElement("cacheHash", true)
        javaClass.addElement("sdkVersion", true)
        descriptor = javaClass
    }

    /**
     * One nullable serializer per index, in descriptor order, with Long at index 1 and String
     * elsewhere.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * InternalMetaData has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): InternalMetaData {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var eTag: String? = null
        var sdkVersion: String? = null
        var cacheEndTs: Long? = null
        var cacheHash: String? = null
        var seen = 0
        // Reads element indices until the decoder reports -1 for the end of the structure; each
        // known index stores its value and sets its own bit in seen.
        var decoding = true
        while (decoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                eTag = beginStructure.decodeNullableSerializableElement(
                    descriptor, 0,
                    String.serializer(), eTag
                )
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                cacheEndTs = beginStructure.decodeNullableSerializableElement(
                    descriptor, 1,
                    Long.serializer(), cacheEndTs
                )
                seen = seen or 2
            } else if (decodeElementIndex == 2) {
                cacheHash =
                    beginStructure.decodeNullableSerializableElement(
                        descriptor, 2,
                        String.serializer(), cacheHash
                    )
                seen = seen or 4
            } else if (decodeElementIndex == 3) {
                sdkVersion = beginStructure.decodeNullableSerializableElement(
                    descriptor, 3,
                    String.serializer(), sdkVersion
                )
                seen = seen or 8
            } else {
                // Any index outside 0 to 3 stops decoding with this exception.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // For example, input holding only eTag "a" gives seen = 1, so the result has eTag "a" and
        // null cacheEndTs, cacheHash and sdkVersion. The arguments follow the mask constructor's
        // order, which puts cacheEndTs before eTag.
        return InternalMetaData(seen, cacheEndTs, eTag, cacheHash, sdkVersion)
    }

    override fun serialize(encoder: Encoder, internalMetaData: InternalMetaData) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Each field is written when it is non-null, or when the format asks for defaults to be
        // encoded. Otherwise a null field is left out, and deserialize reads it back as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || internalMetaData.eTag != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 0,
                String.serializer(), internalMetaData.eTag
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || internalMetaData.cacheEndTs != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 1,
                Long.serializer(), internalMetaData.cacheEndTs
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || internalMetaData.cacheHash != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 2,
                String.serializer(), internalMetaData.cacheHash
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || internalMetaData.sdkVersion != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 3,
                String.serializer(), internalMetaData.sdkVersion
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
