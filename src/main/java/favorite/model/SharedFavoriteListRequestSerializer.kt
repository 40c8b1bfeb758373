/*
 * Serializer for SharedFavoriteListRequest with three optional elements: page and size as nullable
 * Ints, and id, which is read and written under the wire key sharedKey. The descriptor order fixes
 * indexes 0 to 2, and childSerializers, deserialize and serialize all use them. Decoding collects
 * values into locals and builds the request at the end. Encoding skips null fields unless defaults
 * are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SharedFavoriteListRequestSerializer : GeneratedSerializer<SharedFavoriteListRequest> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * The element count 3 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.favorite.SharedFavoriteListRequest",
        this,
        3
    ).apply {
        addElement("page", isOptional = true)

        addElement("size", isOptional = true)

        // Only this key differs from its property: the wire name is sharedKey, while the Kotlin
        // property is id.
        addElement("sharedKey", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SharedFavoriteListRequest {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            var page: Int? = null

            var size: Int? = null

            // The local is named after the wire key and is passed as id when the request is built.
            var sharedKey: String? = null

            // Keys may arrive in any order, and a repeated key replaces the earlier value.
            while (true) {
                val index = decodeElementIndex(descriptor)

                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    page =
                        decodeNullableSerializableElement(descriptor, index,
                            Int.serializer(), page)
                } else if (index == 1) {
                    size =
                        decodeNullableSerializableElement(descriptor, index,
                            Int.serializer(), size)
                } else if (index == 2) {
                    sharedKey =
                        decodeNullableSerializableElement(descriptor, index,
                            String.serializer(), sharedKey)
                } else {
                    // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
            SharedFavoriteListRequest(page = page, size = size, id = sharedKey)
        }
    }

    override fun serialize(encoder: Encoder, value: SharedFavoriteListRequest) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            // For example, page = 0, size = 20 and id = null write page and size only. Zero is
            // non-null, so it is kept.
            if (shouldEncodeElementDefault(descriptor, 0) || value.page != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.page)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.size != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.size)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
            }
        }
    }
}
