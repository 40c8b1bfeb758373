// Part of the stand-in for the Peltedor stories SDK (pseudonymized as com.fentavio.peltedor), which
// no registry serves: reads one of the SDK's enums from a JSON string, by the entry's name.
package com.fentavio.peltedor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads an entry of [entries] whose name matches the JSON string, ignoring case and underscores;
 * any other string reads as [fallback]. Writes the entry's name.
 */
open class EnumDeserializer<T : Enum<T>>(
    serialName: String,
    private val entries: List<T>,
    private val fallback: T,
) : KSerializer<T> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T {
        val key = decoder.decodeString().normalized()
        return entries.firstOrNull { it.name.normalized() == key } ?: fallback
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name)

    /** The serializer itself, as the SDK's callers ask for it. */
    fun serializer(): KSerializer<T> = this

    private fun String.normalized() = replace("_", "").lowercase()
}
