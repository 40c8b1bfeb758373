/*
 * Converts LandingPageRequest to and from a two-element structure in which both view and viewKey
 * must appear, though either may be null. deserialize tracks which elements were seen in a bitmask
 * and rejects input missing either one; serialize always writes both, nulls included, so its own
 * output meets the same rule.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = LandingPageRequest::class)
object LandingPageRequestSerializer : KSerializer<LandingPageRequest> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.LandingPageRequest") {
            element<String?>("view")
            element<String?>("viewKey")
        }

    override fun deserialize(decoder: Decoder): LandingPageRequest {
        var view: String? = null
        var viewKey: String? = null
        // Bit 1 marks view and bit 2 marks viewKey, so 3 means both were read; input with only
        // view leaves seen at 1, and the check after the loop throws, naming viewKey as missing.
        var seen = 0

        val composite = decoder.beginStructure(descriptor)
        loopLabel@ while (true) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    view = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        view
                    )
                    // OR-ing keeps the bit set if the key repeats, whereas adding would push seen
                    // past 3 and fail the check.
                    seen = seen or 1
                }

                1 -> {
                    viewKey = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        viewKey
                    )
                    seen = seen or 2
                }

                DECODE_DONE -> break@loopLabel
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        composite.endStructure(descriptor)
        // Both fields must be present, although either may be null.
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        return LandingPageRequest(
            view = view,
            viewKey = viewKey,
        )
    }

    override fun serialize(encoder: Encoder, obj: LandingPageRequest) {
        with(obj) {
            val output = encoder.beginStructure(descriptor)
            // No null check here, unlike HomePageSerializer: both elements are non-optional in
            // descriptor, so a null is written as an explicit null rather than omitted.
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), view)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), viewKey)
            output.endStructure(descriptor)
        }
    }
}
