/*
 * Converts CategoryViewEvent to and from kotlinx.serialization formats by hand, in the plugin's
 * generated shape, relying on internal library members whose visibility errors are suppressed. The
 * descriptor defines nine required elements. Their index order, ending with categoryIdList at 6,
 * referrer at 7 and countryId at 8, must stay the same in deserialize, serialize and
 * childSerializers. deserialize takes elements in any order and sets one mask bit per element
 * read, then fails unless all nine bits are set. serialize writes every element, with none
 * skipped.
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

object CategoryViewEventSerializer : GeneratedSerializer<CategoryViewEvent> {
    /**
     * The element count 9 must equal the number of addElement calls below. Adding a property means
     * updating this count, the mask 511, both methods and childSerializers together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.analytics.event.EvamEvent.CategoryView", this, 9).apply { 
        addElement("eventName", isOptional = false)
        addElement("eventTime", isOptional = false)
        addElement("customerId", isOptional = false)
        addElement("environmentId", isOptional = false)
        addElement("environmentType", isOptional = false)
        addElement("culture", isOptional = false)
        addElement("categoryIdList", isOptional = false)
        addElement("referrer", isOptional = false)
        addElement("countryId", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): CategoryViewEvent {
        // Nine elements give a full mask of 2^9 - 1 = 511, with bit n set when element n is read.
        var flags = 0
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var environmentId: String? = null
        var environmentType: String? = null
        var culture: String? = null
        var categoryIdList: String? = null
        var referrer: String? = null
        // This zero never appears in a result, because input without countryId fails the mask
        // check.
        var countryId = 0L
        val compositeDecoder = decoder.beginStructure(descriptor)
        var i = 1
        // Stops when decodeElementIndex returns -1, meaning the structure has no more elements.
        while (i != 0) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                // Indices beyond 8 throw UnknownFieldException. A repeated index overwrites the
                // earlier value.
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
                        environmentId = compositeDecoder.decodeStringElement(descriptor, 3)
                        flags = flags or 8
                    }
                    4 -> {
                        environmentType = compositeDecoder.decodeStringElement(descriptor, 4)
                        flags = flags or 16
                    }
                    5 -> {
                        culture = compositeDecoder.decodeStringElement(descriptor, 5)
                        flags = flags or 32
                    }
                    6 -> {
                        categoryIdList = compositeDecoder.decodeStringElement(descriptor, 6)
                        flags = flags or 64
                    }
                    7 -> {
                        // The referrer is required even though the shorter constructor fills it
                        // with an empty string. Input that leaves it out is rejected.
                        referrer = compositeDecoder.decodeStringElement(descriptor, 7)
                        flags = flags or 128
                    }
                    8 -> {
                        // Only countryId is numeric, so index 8 is read with decodeLongElement.
                        countryId = compositeDecoder.decodeLongElement(descriptor,8)
                        flags = flags or 256
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                i = 0
            }
        }
        // The structure is closed before validation, so a well-formed but incomplete object is
        // fully consumed before the error is raised.
        compositeDecoder.endStructure(descriptor)
        // every element is required
        if ((flags and 511) != 511) {
            // Example: if referrer is absent, bit 7 (value 128) is clear and flags is 511 - 128 =
            // 383. The exception names the elements whose bits are clear.
            throwMissingFieldException(flags, 511, descriptor)
        }
        // Passing the mask check means each string variable was assigned, so the !! operators here
        // cannot fail.
        return CategoryViewEvent(eventName!!,eventTime!! ,customerId!!, environmentId!!, environmentType!!, culture!!, categoryIdList!!, referrer!!, countryId)
    }

    /**
     * Writes all nine elements in index order. No shouldEncodeElementDefault check is needed
     * because none is optional.
     */
    override fun serialize(encoder: Encoder, value: CategoryViewEvent) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        with(beginStructure) {
            encodeStringElement(desc,0, value.eventName)
            encodeStringElement(desc,1, value.eventTime)
            encodeStringElement(desc,2, value.customerId)
            encodeStringElement(desc, 3, value.environmentId)
            encodeStringElement(desc, 4, value.environmentType)
            encodeStringElement(desc, 5, value.culture)
            encodeStringElement(desc, 6, value.categoryIdList)
            encodeStringElement(desc, 7, value.referrer)
            encodeLongElement(desc, 8, value.countryId)
        }
        beginStructure.endStructure(desc)
    }

    /**
     * Eight string serializers cover indices 0 to 7, and LongSerializer covers countryId at index
     * 8, in descriptor order.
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
            stringSerializer,
            stringSerializer,
            LongSerializer
        )

    }
}
