// The plugin's descriptor and primitive serializers are internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes NudgeSettings as a structure of three optional nullable Int elements, frequency, max
 * and start. Their indexes 0, 1 and 2 follow the order of the addElement calls, and deserialize,
 * serialize and childSerializers all rely on that numbering.
 */
@OptIn(InternalSerializationApi::class)
internal object NudgeSettingsSerializer : GeneratedSerializer<NudgeSettings> {
    private val DESCRIPTOR: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorNudgeSettings", this, 3).apply {
            // The true flag marks each element as optional, so input that omits it is still read.
            addElement("frequency", true)
            addElement("max", true)
            addElement("start", true)
        }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    /**
     * Entries follow the element indexes, and each is IntSerializer.nullable, so an explicit null
     * is accepted for any of the three.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        return arrayOf(intSerializer.nullable, intSerializer.nullable, intSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): NudgeSettings {
        val descriptor: SerialDescriptor = DESCRIPTOR
        val beginStructure: CompositeDecoder =
            decoder.beginStructure(descriptor)
        // Each value starts null and changes only when its element is read, so an element missing
        // from the input stays null here.
        var frequency: Int? = null
        var max: Int? = null
        var start: Int? = null
        var decoding = true
        // Bits 0x1, 0x2 and 0x4 are set when frequency, max and start are read; for example, input
        // holding only max and start gives a mask of 0x2 or 0x4, which is 0x6.
        var mask = 0
        while (decoding) {
            // Indexes arrive in input order, and -1 ends the loop; any index other than 0 to 2
            // throws UnknownFieldException. The current value is passed in as the previous one, so
            // a repeated element is read again and the last one read is kept.
            when (val decodeElementIndex: Int =
                beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    frequency = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        frequency
                    )
                    mask = mask or 0x1
                }
                1 -> {
                    max = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        IntSerializer,
                        max
                    )
                    mask = mask or 0x2
                }
                2 -> {
                    start = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        start
                    )
                    mask = mask or 0x4
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // endStructure is called once the loop ends, before the object is built.
        beginStructure.endStructure(descriptor)
        // The mask comes first, then the three values in element order.
        return NudgeSettings(
            mask,
            frequency,
            max,
            start
        )
    }

    /**
     * Each element is written only when its value is non-null or shouldEncodeElementDefault says
     * the format wants defaults, so null fields are normally left out.
     */
    override fun serialize(encoder: Encoder, value: NudgeSettings) {
        val start = value.start

        val max = value.max

        val frequency = value.frequency
        val descriptor: SerialDescriptor = DESCRIPTOR
        val beginStructure: CompositeEncoder =
            encoder.beginStructure(descriptor)
        // For example, with frequency = null and a format that does not encode defaults, index 0
        // is skipped and the output has no frequency key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || frequency != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                0,
                IntSerializer,
                frequency
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || max != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                IntSerializer,
                max
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || start != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                IntSerializer,
                start
            )
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * NudgeSettings has no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
