/*
 * Converts HomePageListQuery to and from a structure with one required Long element, superAppId.
 * deserialize loops over element indices until DECODE_DONE, notes whether index 0 arrived, and
 * raises the library's missing-field error if it did not; serialize writes the element
 * unconditionally. The file-level suppression is what allows the call into the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HomePageListQuerySerializer : KSerializer<HomePageListQuery> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.HomePageListQuery") {
            element<Long>("superAppId")
        }

    override fun deserialize(decoder: Decoder): HomePageListQuery {
        // Zero reaches the result only if the input supplied it, because the seen check below
        // throws when index 0 was absent.
        var superAppId: Long = 0
        // Becomes 1 once superAppId is decoded; a repeated key just overwrites the value and
        // leaves seen at 1.
        var seen = 0

        val composite = decoder.beginStructure(descriptor)
        loopLabel@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    superAppId = composite.decodeLongElement(descriptor, 0)
                    seen = 1
                }

                DECODE_DONE -> break@loopLabel
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        composite.endStructure(descriptor)
        // The single field is required.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return HomePageListQuery(superAppId)
    }

    override fun serialize(encoder: Encoder, obj: HomePageListQuery) {
        with(obj) {
            val output = encoder.beginStructure(descriptor)
            output.encodeLongElement(descriptor, 0, superAppId)
            output.endStructure(descriptor)
        }
    }
}
