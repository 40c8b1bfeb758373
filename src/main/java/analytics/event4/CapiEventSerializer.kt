/*
 * Encodes and decodes CapiEvent by hand against a six-element class descriptor, following the
 * library's internal GeneratedSerializer contract; the file-level suppression allows calls to
 * internal members such as throwMissingFieldException. The element order declared in the
 * descriptor fixes the indices that childSerializers, deserialize and serialize all use. Decoding
 * records which elements arrived, rejects input lacking eventId or eventName, and fills absent
 * optional elements with fixed defaults. Encoding skips an optional element whose value equals
 * that same default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics.event4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CapiEventSerializer : GeneratedSerializer<CapiEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.analytics.event.CapiEvent") {
            element("eventId", String.serializer().descriptor)
            element("eventName", String.serializer().descriptor)
            // isOptional lets a format omit this element; deserialize then supplies the default it
            // picks for an absent element.
            element("price", Double.serializer().nullable.descriptor, isOptional = true)
            element("id", String.serializer().nullable.descriptor, isOptional = true)
            element("idList", CapiEvent.childSerializers[4]!!.value.descriptor, isOptional = true)
            element("currency", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * The serializers are returned in descriptor index order. Slot 4 must be the same list
     * serializer that is used for idList everywhere else in this file.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CapiEvent.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            Double.serializer().nullable,
            String.serializer().nullable,
            serializers[4]!!.value,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): CapiEvent {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = CapiEvent.childSerializers
        var decoding = true
        // bit mask of the elements that were present in the input
        var seen = 0
        var eventId: String? = null
        var eventName: String? = null
        var price: Double? = null
        var id: String? = null
        var idList: List<String>? = null
        var currency: String? = null
        while (decoding) {
            // -1 means the object has no more elements. Any index outside -1 and 0..5 ends in
            // UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    eventId = beginStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    eventName = beginStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    price =
                        beginStructure.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), price)
                    seen = seen or 4
                }
                3 -> {
                    id = beginStructure.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), id
                    )
                    seen = seen or 8
                }
                4 -> {
                    // The current list is passed as the previous value, so a format that meets the
                    // idList key twice may merge into it.
                    idList = beginStructure.decodeSerializableElement(
                        descriptor, 4, serializers[4]!!.value, idList
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    currency =
                        beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), currency)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs before the required-field check, so the whole object has been read by
        // the time a missing field is reported.
        beginStructure.endStructure(descriptor)
        // eventId and eventName are required, the other elements fall back to their defaults
        if ((seen and 3) != 3) {
            // Example: input with only eventName gives seen = 2; 2 and 3 = 2, so this throws and
            // uses the descriptor to name eventId as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! on eventId and eventName hold because both bits were checked above. Each optional
        // element uses its decoded value only if its bit is set. So input without price yields 0.0
        // and input without currency yields an empty string, while an explicit null keeps null.
        return CapiEvent(
            eventId!!,
            eventName!!,
            if ((seen and 4) == 0) 0.0 else price,
            if ((seen and 8) == 0) "" else id,
            if ((seen and 0x10) == 0) emptyList() else idList!!,
            if ((seen and 0x20) == 0) "" else currency
        )
    }

    override fun serialize(encoder: Encoder, value: CapiEvent) {
        val globalSerialDesc = this.descriptor
        val structuredEncoder = encoder.beginStructure(globalSerialDesc)
        val serializers = CapiEvent.childSerializers
        structuredEncoder.encodeStringElement(globalSerialDesc, 0, value.eventId)
        structuredEncoder.encodeStringElement(globalSerialDesc, 1, value.eventName)
        // An optional element is written only when the format wants defaults or the value differs
        // from the default deserialize would fill in. A null price is written, since null is not
        // equal to 0.0.
        if (structuredEncoder.shouldEncodeElementDefault(globalSerialDesc, 2) || value.price != 0.0) {
            structuredEncoder.encodeNullableSerializableElement(
                globalSerialDesc, 2, Double.serializer(), value.price
            )
        }
        // A null id is written as null, while an empty id is left out unless the format encodes
        // defaults; decoding restores the empty string in that case.
        if (structuredEncoder.shouldEncodeElementDefault(globalSerialDesc, 3) || value.id != "") {
            structuredEncoder.encodeNullableSerializableElement(
                globalSerialDesc, 3, String.serializer(), value.id
            )
        }
        // An empty idList is omitted by the same rule, and decoding an absent idList gives back an
        // empty list.
        if (structuredEncoder.shouldEncodeElementDefault(globalSerialDesc, 4) || value.idList != emptyList<String>()) {
            structuredEncoder.encodeSerializableElement(
                globalSerialDesc, 4, serializers[4]!!.value, value.idList
            )
        }
        // Currency follows the same rule: an empty string is omitted and restored on decode, while
        // null is written explicitly.
        if (structuredEncoder.shouldEncodeElementDefault(globalSerialDesc, 5) || value.currency != "") {
            structuredEncoder.encodeNullableSerializableElement(
                globalSerialDesc, 5, String.serializer(), value.currency
            )
        }
        structuredEncoder.endStructure(globalSerialDesc)
    }
}
