/*
 * Encodes and decodes SuperAppSelectedEvent by hand against a ten-element class descriptor,
 * following the library's internal GeneratedSerializer contract. The file-level suppression allows
 * calls to internal members. The descriptor's element order fixes the indices that
 * childSerializers, deserialize and serialize share. Decoding tracks arrived elements in a bit
 * mask, rejects input missing any of the five non-null strings, and leaves absent nullable
 * elements null. Encoding omits null optional elements unless the format asks for defaults, so a
 * decode of that output gives back an equal event.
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
object SuperAppSelectedSerializer : GeneratedSerializer<SuperAppSelectedEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.analytics.event.EvamEvent.SuperAppSelected") {
            element("eventName", String.serializer().descriptor)
            element("eventTime", String.serializer().descriptor)
            // The nullable elements are marked optional, while the five non-null string elements
            // are required; the required mask checked in deserialize must match this split.
            element("customerId", String.serializer().nullable.descriptor, isOptional = true)
            element("environmentId", String.serializer().descriptor)
            element("environmentType", String.serializer().descriptor)
            element("culture", String.serializer().nullable.descriptor, isOptional = true)
            element("pageType", String.serializer().nullable.descriptor, isOptional = true)
            element("referrer", String.serializer().nullable.descriptor, isOptional = true)
            element("application", String.serializer().descriptor)
            element("countryId", Long.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * The serializers are kept in descriptor index order. One String serializer instance fills
     * every string slot, and indices 2, 5, 6 and 7 wrap it as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            Long.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): SuperAppSelectedEvent {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Optional elements start at null, the same value their constructor defaults use, so an
        // absent one needs no bit check later.
        var countryId: Long? = null
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var environmentId: String? = null
        var environmentType: String? = null
        var culture: String? = null
        var pageType: String? = null
        var referrer: String? = null
        var application: String? = null
        var decoding = true
        // bit mask of the elements that were present in the input
        var seen = 0
        while (decoding) {
            // -1 ends the loop. Any other index outside 0..9 throws UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    eventName = beginStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    eventTime = beginStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current value is passed as the previous value, as the decoder contract
                    // expects when a key repeats.
                    customerId = beginStructure.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), customerId
                    )
                    seen = seen or 4
                }
                3 -> {
                    environmentId = beginStructure.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    environmentType = beginStructure.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    culture = beginStructure.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), culture
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    pageType = beginStructure.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), pageType
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    referrer = beginStructure.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), referrer
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    application = beginStructure.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    countryId = beginStructure.decodeNullableSerializableElement(
                        descriptor, 9, Long.serializer(), countryId
                    )
                    seen = seen or 0x200
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs before the required-field check, so the whole object has been read by
        // the time a missing field is reported.
        beginStructure.endStructure(descriptor)
        // eventName, eventTime, environmentId, environmentType and application are required
        if ((seen and 0x11b) != 0x11b) {
            // 0x11b sets bits 0, 1, 3, 4 and 8, which are the indices of the required elements.
            // Example: input missing application gives seen = 0x1b at most; 0x1b and 0x11b = 0x1b,
            // which is not 0x11b, so this throws and the descriptor names application.
            throwMissingFieldException(seen, 0x11b, descriptor)
        }
        // Named arguments make this call independent of the constructor's parameter order. The !!
        // hold because every required bit was checked. Optional values are passed as decoded,
        // which is null when absent.
        return SuperAppSelectedEvent(
            eventName = eventName!!,
            eventTime = eventTime!!,
            countryId = countryId,
            customerId = customerId,
            environmentId = environmentId!!,
            environmentType = environmentType!!,
            culture = culture,
            pageType = pageType,
            referrer = referrer,
            application = application!!
        )
    }

    /**
     * Required strings are always written. Each nullable element is written only when the format
     * encodes defaults or the value is not null. Example: with customerId null and a format that
     * skips defaults, the key is left out, deserialize restores null, and the event round-trips
     * equal.
     */
    override fun serialize(encoder: Encoder, value: SuperAppSelectedEvent) {
        val descriptor = this.descriptor
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.eventName)
        structuredEncoder.encodeStringElement(descriptor, 1, value.eventTime)
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 2) || value.customerId != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.customerId
            )
        }
        // Elements are written in index order, so the required environmentId and environmentType
        // sit between optional elements.
        structuredEncoder.encodeStringElement(descriptor, 3, value.environmentId)
        structuredEncoder.encodeStringElement(descriptor, 4, value.environmentType)
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 5) || value.culture != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 5, String.serializer(), value.culture
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 6) || value.pageType != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 6, String.serializer(), value.pageType
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 7) || value.referrer != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 7, String.serializer(), value.referrer
            )
        }
        // application is required, so it is written even when it is empty.
        structuredEncoder.encodeStringElement(descriptor, 8, value.application)
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 9) || value.countryId != null) {
            structuredEncoder.encodeNullableSerializableElement(
                descriptor, 9, Long.serializer(), value.countryId
            )
        }
        structuredEncoder.endStructure(descriptor)
    }
}
