/*
 * Encodes Location as a structure of two optional nullable doubles, latitude at index 0 and
 * longitude at index 1. Decoding builds it back from whichever of the two appear in the input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.help.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object LocationSerializer : GeneratedSerializer<Location> {
    /**
     * Both elements are optional, so an input with only latitude decodes to Location(latitude,
     * null) without error. The order here must match childSerializers, which the descriptor
     * reaches through this.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.help.Location", this, 2).apply {
        addElement("latitude", true)
        addElement("longitude", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Double.serializer().nullable,
            Double.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Location {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        var index = 0
        var local0: Double? = null
        var local1: Double? = null
        // Loops until decodeElementIndex returns -1; an index other than 0 or 1 throws
        // UnknownFieldException.
        loop@while (true) {
            index = dec.decodeElementIndex(serialDesc)
            when(index) {
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(serialDesc, 0, Double.serializer(), local0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(serialDesc, 1, Double.serializer(), local1)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(serialDesc)
        return Location(local0, local1)
    }

    override fun serialize(encoder: Encoder, output: Location) {
        val serialDesc = descriptor
        val output2 = encoder.beginStructure(serialDesc)
        // Each coordinate is written only when it is non-null or when the format encodes defaults,
        // so Location() can encode as an empty structure, such as {} in Json with default
        // settings.
        if (output2.shouldEncodeElementDefault(serialDesc, 0) || output.latitude != null) {
            output2.encodeNullableSerializableElement(serialDesc, 0, Double.serializer(), output.latitude)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 1) || output.longitude != null) {
            output2.encodeNullableSerializableElement(serialDesc, 1, Double.serializer(), output.longitude)
        }
        output2.endStructure(serialDesc)
    }
}
