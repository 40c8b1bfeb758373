/*
 * Converts RegisterUserEvent to and from any kotlinx.serialization format by hand, using six
 * required string elements at indices 0 to 5. Serialize writes all six in index order. Deserialize
 * reads them into nullable locals in whatever order the decoder supplies, then builds the event.
 * The descriptor, childSerializers, both loops and the constructor call all share one index order,
 * so a field change must update each of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package analytics.event4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RegisterUserSerializer : GeneratedSerializer<RegisterUserEvent> {
    /**
     * The count 6 must match the six addElement calls, and none of them is flagged optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.analytics.event.EvamEvent.RegisterUser", this, 6)
            .apply {
                addElement("eventName", false)
                addElement("eventTime", false)
                addElement("customerId", false)
                addElement("environmentId", false)
                addElement("environmentType", false)
                addElement("culture", false)
            }

    /**
     * Six string serializers, one for each element index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * Each value is a non-null String here, so all six elements are written with no skip check.
     */
    override fun serialize(encoder: Encoder, value: RegisterUserEvent) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.eventName)
        composite.encodeStringElement(descriptor, 1, value.eventTime)
        composite.encodeStringElement(descriptor, 2, value.customerId)
        composite.encodeStringElement(descriptor, 3, value.environmentId)
        composite.encodeStringElement(descriptor, 4, value.environmentType)
        composite.encodeStringElement(descriptor, 5, value.culture)
        composite.endStructure(descriptor)
    }

    /**
     * No presence mask is kept. An absent element leaves its local null, so the return throws a
     * missing-field error naming that element.
     */
    override fun deserialize(decoder: Decoder): RegisterUserEvent {
        var eventName: String? = null
        var eventTime: String? = null
        var customerId: String? = null
        var environmentId: String? = null
        var environmentType: String? = null
        var culture: String? = null

        val dec = decoder.beginStructure(descriptor)

        // Index -1 ends reading, and any index above 5 throws UnknownFieldException. A repeated
        // index keeps its later value.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> eventName = dec.decodeStringElement(descriptor, 0)
                1 -> eventTime = dec.decodeStringElement(descriptor, 1)
                2 -> customerId = dec.decodeStringElement(descriptor, 2)
                3 -> environmentId = dec.decodeStringElement(descriptor, 3)
                4 -> environmentType = dec.decodeStringElement(descriptor, 4)
                5 -> culture = dec.decodeStringElement(descriptor, 5)
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is ended before any presence check, so a missing field is reported only
        // after the whole input has been read.
        dec.endStructure(descriptor)

        // Arguments are evaluated left to right, so when several elements are absent, the error
        // names the one with the lowest index. For example, if both eventTime and culture are
        // missing, the error reports eventTime.
        return RegisterUserEvent(
            eventName ?: throw MissingFieldException("eventName", descriptor.serialName),
            eventTime ?: throw MissingFieldException("eventTime", descriptor.serialName),
            customerId ?: throw MissingFieldException("customerId", descriptor.serialName),
            environmentId ?: throw MissingFieldException("environmentId", descriptor.serialName),
            environmentType ?: throw MissingFieldException("environmentType", descriptor.serialName),
            culture ?: throw MissingFieldException("culture", descriptor.serialName)
        )
    }
}
