/*
 * Reads and writes GiftBox through kotlinx.serialization with three nullable elements: mediaPath,
 * productId and title, at indices 0, 1 and 2. The init block sets up the descriptor that fixes
 * those indices, serialize and deserialize both walk them, and childSerializers supplies the
 * element serializers in the same order. Elements missing from the input stay null. Null values
 * are left out of the output unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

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
object GiftBoxSerializer :
    GeneratedSerializer<GiftBox> {
    /**
     * Set in init, which runs as the object is initialised and so before any method can use it.
     */
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: GiftBox) {
        val title = value.title
        val productId = value.productId
        val mediaPath = value.mediaPath
        val descriptor = this.descriptor
        val it = encoder.beginStructure(descriptor)
        // Values are read in reverse but written in index order 0, 1, 2; a null is written only
        // when the encoder wants defaults.
        if (it.shouldEncodeElementDefault(descriptor, 0) || mediaPath != null) {
            it.encodeNullableSerializableElement(descriptor, 0, String.serializer(), mediaPath)
        }

        if (it.shouldEncodeElementDefault(descriptor, 1) || productId != null) {
            it.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), productId)
        }

        if (it.shouldEncodeElementDefault(descriptor, 2) || title != null) {
            it.encodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
        }

        it.endStructure(descriptor)
    }

    /**
     * Order must match the addElement order, because the descriptor's element descriptors come
     * from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): GiftBox {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var mediaPath: String? = null
        var productId: Long? = null
        var title: String? = null
        var decoding = true
        while (decoding) {
            // For input {"title":"Box","productId":7} the decoder yields 2, 1, then -1, so the
            // result is GiftBox(mediaPath = null, productId = 7, title = "Box"); any index other
            // than -1, 0, 1 or 2 throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    mediaPath = input.decodeNullableSerializableElement(
                        descriptor,
                        0, String.serializer(), mediaPath
                    )
                }
                1 -> {
                    productId = input.decodeNullableSerializableElement(
                        descriptor,
                        1, Long.serializer(), productId
                    )
                }
                2 -> {
                    title = input.decodeNullableSerializableElement(
                        descriptor,
                        2, String.serializer(), title
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return GiftBox(mediaPath = mediaPath, productId = productId, title = title)
    }

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.basket.GiftBox",
            this as GeneratedSerializer<out Any?>, 3
        )
        // true marks each element optional, which is why absent keys do not fail decoding.
        serialDescriptor.addElement("mediaPath", true)
        serialDescriptor.addElement("productId", true)
        serialDescriptor.addElement("title", true)
        descriptor = serialDescriptor
    }
}
