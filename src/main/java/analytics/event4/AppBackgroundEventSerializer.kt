/*
 * Converts AppBackgroundEvent to and from any kotlinx.serialization format by hand, in the shape
 * the serialization plugin would produce. It uses internal library members such as
 * GeneratedSerializer and throwMissingFieldException, which is why the visibility errors are
 * suppressed at file level. The descriptor defines seven required elements, and their index order
 * ties everything together: index n must mean the same property in the descriptor, in deserialize,
 * in serialize and in childSerializers. deserialize accepts elements in whatever order the decoder
 * reports them and records each one in a bit mask. It fails unless all seven were seen. serialize
 * always writes all seven in index order.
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

object AppBackgroundEventSerializer : GeneratedSerializer<AppBackgroundEvent> {
    /**
     * The count 7 must equal the number of addElement calls. The order of those calls fixes the
     * indices used by every method below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.analytics.event.EvamEvent.AppBackground", this, 7).apply { 
        addElement("eventName", isOptional = false)
        addElement("eventTime", isOptional = false)
        addElement("customerId", isOptional = false)
        addElement("environmentId", isOptional = false)
        addElement("environmentType", isOptional = false)
        addElement("culture", isOptional = false)
        addElement("countryId", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): AppBackgroundEvent {
        // Bit n is set once element n has been read. All seven elements give the full mask 127,
        // binary 1111111.
        var flags = 0
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var environmentId: String? = null
        var environmentType: String? = null
        var culture: String? = null
        // A primitive needs a starting value, but 0 never reaches the result: the mask check
        // rejects input that lacks countryId.
        var countryId = 0L
        val compositeDecoder = decoder.beginStructure(descriptor)
        var i = 1
        // Loops until decodeElementIndex returns -1, the decoder's signal that the structure has
        // no more elements.
        while (i != 0) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                // Any index outside 0..6 throws UnknownFieldException. If the decoder reports the
                // same index twice, the later value overwrites the earlier one and the mask is
                // unchanged.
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
                        // countryId is the only Long element, so it uses decodeLongElement rather
                        // than the string call.
                        countryId = compositeDecoder.decodeLongElement(descriptor,6)
                        flags = flags or 64
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                i = 0
            }
        }
        // endStructure must follow the loop so the decoder can close the structure before the
        // result is checked and built.
        compositeDecoder.endStructure(descriptor)
        // every element is required
        if ((flags and 127) != 127) {
            // Example: if culture is absent, bit 5 (value 32) is clear, so flags is 127 - 32 = 95.
            // The call uses the clear bit to name "culture" in the exception it throws.
            throwMissingFieldException(flags, 127, descriptor)
        }
        // Once all bits are set, every variable has been assigned a non-null string, so these !!
        // operators cannot throw.
        return AppBackgroundEvent(eventName!!,eventTime!! ,customerId!!, environmentId!!, environmentType!!, culture!!, countryId)
    }

    /**
     * There are no optional elements, so nothing is skipped: each property is written under the
     * same index it is read from.
     */
    override fun serialize(encoder: Encoder, value: AppBackgroundEvent) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        with(beginStructure) {
            encodeStringElement(desc,0, value.eventName)
            encodeStringElement(desc,1, value.eventTime)
            encodeStringElement(desc,2, value.customerId)
            encodeStringElement(desc, 3, value.environmentId)
            encodeStringElement(desc, 4, value.environmentType)
            encodeStringElement(desc, 5, value.culture)
            encodeLongElement(desc, 6, value.countryId)
        }
        beginStructure.endStructure(desc)
    }

    /**
     * The order must match the descriptor indices: six strings for elements 0 to 5, then the Long
     * serializer for countryId at 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        val stringSerializer = StringSerializer
        val longSerializer = LongSerializer

            return arrayOf(
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                longSerializer
            )

    }
}
