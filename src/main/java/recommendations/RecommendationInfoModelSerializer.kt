/*
 * Converts RecommendationInfoModel to and from any kotlinx.serialization format through three
 * nullable String elements, iconUrl, title and text, at indices 0 to 2. serialize omits null
 * elements unless the format wants defaults. deserialize reads elements in input order, marks each
 * one seen in a bit mask, then passes the mask first and the three values after it to a
 * RecommendationInfoModel constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RecommendationInfoModelSerializer : GeneratedSerializer<RecommendationInfoModel> {
    /**
     * The count 3 must equal the addElement calls, and these names are the keys used in input and
     * output; true marks each element optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.RecommendationInfoModel", this, 3).apply {
        addElement("iconUrl", true)
        addElement("title", true)
        addElement("text", true)
    }
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
    override fun serialize(encoder: Encoder, value: RecommendationInfoModel) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.text)
        }
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): RecommendationInfoModel {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var seenMask = 0
        // Only index -1 clears alive, and the loop then stops at its next check.
        var alive = true
        var iconUrl: kotlin.String? = null
        var title: kotlin.String? = null
        var text: kotlin.String? = null
        while (alive) {
            val index: Int = output.decodeElementIndex(descriptor)
            // Any index other than -1 or 0 to 2 stops decoding with UnknownFieldException.
            when (index) {
                -1 -> alive = false
                0 -> {
                    // If a key repeats, it is decoded again, the later value is kept and the bit
                    // stays set.
                    iconUrl = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconUrl)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    seenMask = seenMask or 2
                }
                2 -> {
                    text = output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), text)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // For example, input holding title and text sets bits 2 and 4, so seenMask is 6 and
        // iconUrl stays null.
        return RecommendationInfoModel(seenMask, iconUrl, title, text)
    }

}
