/*
 * Converts DeepLinksUiModel to and from a structure with two string elements, "uri" and "url",
 * using kotlinx.serialization's Encoder and Decoder. The descriptor fixes the element order.
 * deserialize reads elements by index into locals, records which ones it saw in a bit mask, and
 * passes that mask to the constructor. serialize writes each element unless it equals "" and the
 * format does not ask for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notification.serializers

import com.lcw.feature.checkout.domain.model.notification.DeepLinksUiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.StringSerializer

object DeepLinksUiModelSerializer : kotlinx.serialization.internal.GeneratedSerializer<DeepLinksUiModel> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.domain.model.notification.DeepLinksUiModel", DeepLinksUiModelSerializer, 2).also {
            it.addElement("uri", true)
            it.addElement("url", true)
        }

    /**
     * Entries follow the descriptor's index order: uri, then url.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): DeepLinksUiModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set when element n was read. For example, input holding only "url" gives a mask
        // of 2, and uri stays null.
        var setterMask = 0
        var uri: String? = null
        var url: String? = null
        var adone = true
        // Elements can arrive in any order. A repeated element overwrites the earlier value. The
        // loop ends only on DECODE_DONE.
        while (adone) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    adone = false
                }
                0 -> {
                    val tmp = composite.decodeStringElement(descriptor, index)
                    setterMask = setterMask or 1
                    uri = tmp
                }
                1 -> {
                    val tmp = composite.decodeStringElement(descriptor, index)
                    setterMask = setterMask or (1 shl 1)
                    url = tmp
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return DeepLinksUiModel(setterMask, uri, url)
    }

    override fun serialize(encoder: Encoder, value: DeepLinksUiModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val security_url = value.url
        val requires_uri = value.uri
        // An empty uri is left out unless the format requests defaults. For example, uri "" with
        // defaults off writes no "uri" key.
        if (composite.shouldEncodeElementDefault(descriptor) || requires_uri != "") {
            composite.encodeStringElement(descriptor, 0, requires_uri)
        }
        if (composite.shouldEncodeElementDefault(descriptor) || security_url != "") {
            composite.encodeStringElement(descriptor, 1, security_url)
        }
        composite.endStructure(descriptor)
    }
}
