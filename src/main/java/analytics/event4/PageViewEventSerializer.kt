/*
 * Converts PageViewEvent to and from kotlinx.serialization formats by hand, in the plugin's
 * generated shape, using internal library members whose visibility errors are suppressed. The
 * descriptor's eight required elements follow the class's property order: culture comes before
 * environmentId, and countryId sits at 6 before referrer at 7. This order differs from the other
 * event serializers, so indices must not be copied between them. deserialize records each element
 * in a bit mask and fails unless all eight were read. serialize writes every element in the same
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics.event4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PageViewEventSerializer : GeneratedSerializer<PageViewEvent> {
    /**
     * The element count 8 must equal the addElement calls. These indices are the ones used by both
     * methods and by childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.analytics.event.EvamEvent.PageView", this, 8).apply { 
        addElement("eventName", isOptional = false)
        addElement("eventTime", isOptional = false)
        addElement("customerId", isOptional = false)
        addElement("culture", isOptional = false)
        addElement("environmentId", isOptional = false)
        addElement("environmentType", isOptional = false)
        addElement("countryId", isOptional = false)
        addElement("referrer", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): PageViewEvent {
        // Eight elements give a full mask of 2^8 - 1 = 255, with bit n marking element n as read.
        var flags = 0
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var culture: String? = null
        var environmentId: String? = null
        var environmentType: String? = null
        // This starting zero is never returned: input without countryId is rejected by the mask
        // check.
        var countryId = 0L
        var referrer: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var i = 1
        // Runs until decodeElementIndex returns -1, meaning the decoder has no more elements for
        // this structure.
        while (i != 0) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                // Indices above 7 throw UnknownFieldException. If an index repeats, the later
                // value replaces the earlier one.
                when (decodeElementIndex) {
                    0 -> {
                        eventName = compositeDecoder.decodeStringElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        eventTime = compositeDecoder.decodeStringElement(descriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        customerId = compositeDecoder.decodeStringElement(descriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        culture = compositeDecoder.decodeStringElement(descriptor, 3)
                        flags = flags or 8
                    }
                    4 -> {
                        environmentId = compositeDecoder.decodeStringElement(descriptor, 4)
                        flags = flags or 16
                    }
                    5 -> {
                        environmentType = compositeDecoder.decodeStringElement(descriptor, 5)
                        flags = flags or 32
                    }
                    6 -> {
                        // Index 6 is the only Long element here, unlike the other events where
                        // countryId is last.
                        countryId = compositeDecoder.decodeLongElement(descriptor,6)
                        flags = flags or 64
                    }
                    7 -> {
                        referrer = compositeDecoder.decodeStringElement(descriptor, 7)
                        flags = flags or 128
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                i = 0
            }
        }
        // The structure is closed before the mask is checked, so the whole object is consumed
        // before any failure.
        compositeDecoder.endStructure(descriptor)
        // every element is required
        if ((flags and 255) != 255) {
            // Example: if countryId is absent, bit 6 (value 64) is clear and flags is 255 - 64 =
            // 191. The exception names the element at the clear bit.
            throwMissingFieldException(flags, 255, descriptor)
        }
        // The arguments follow the primary constructor's order, culture before environmentId. Each
        // !! holds because the mask check guarantees assignment.
        return PageViewEvent(eventName!!,eventTime!! ,customerId!!, culture!!, environmentId!!, environmentType!!, countryId, referrer!!)
    }

    /**
     * Writes all eight elements in descriptor index order. Nothing is optional, so nothing is
     * skipped.
     */
    override fun serialize(encoder: Encoder, value: PageViewEvent) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        with(beginStructure) {
            encodeStringElement(desc,0, value.eventName)
            encodeStringElement(desc,1, value.eventTime)
            encodeStringElement(desc,2, value.customerId)
            encodeStringElement(desc, 3, value.culture)
            encodeStringElement(desc, 4, value.environmentId)
            encodeStringElement(desc, 5, value.environmentType)
            encodeLongElement(desc, 6, value.countryId)
            encodeStringElement(desc, 7, value.referrer)
        }
        beginStructure.endStructure(desc)
    }

    /**
     * The order must match the descriptor: six strings for indices 0 to 5, LongSerializer at 6,
     * then a string for referrer at 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer

        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            LongSerializer,
            stringSerializer,
        )

    }
}
