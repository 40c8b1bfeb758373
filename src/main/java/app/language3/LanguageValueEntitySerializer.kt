/*
 * A hand-written kotlinx serializer for LanguageValueEntity, with uid, key and value at element
 * indices 0 to 2. Deserialization loops over element indices and records each field it sees in a
 * bit mask. It then checks that key and value were both present. Serialization writes uid only
 * when it is nonzero or when the format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.language3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("ClassNaming")
internal object LanguageValueEntitySerializer : GeneratedSerializer<LanguageValueEntity> {
    /**
     * The serial name is fixed here and differs from the class's own package path, so data written
     * under it depends on this exact string. The true flag marks uid as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.multilanguage.data.db.LanguageValueEntity", LanguageValueEntitySerializer, 3).apply {
        addElement("uid", true)
        addElement("key", false)
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): LanguageValueEntity {
        val destination = decoder.beginStructure(descriptor)
        var index = 0L
        var beginIndex: String? = null
        var endIndex: String? = null
        var bitMask = 0
        var shouldContinue = true
        while (shouldContinue) {
            // The value -1 ends the loop. Fields may arrive in any order, and a repeated field
            // keeps its last value.
            val elementIndex = destination.decodeElementIndex(descriptor)
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            throw UnknownFieldException(elementIndex)
                        }
                        endIndex = destination.decodeStringElement(descriptor, 2)
                        bitMask = bitMask or 0b100
                    } else {
                        beginIndex = destination.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 0b10
                    }
                } else {
                    index = destination.decodeLongElement(descriptor, 0)
                    bitMask = bitMask or 0b1
                }
            } else {
                shouldContinue = false
            }
        }
        destination.endStructure(descriptor)
        // key and value are required, uid falls back to 0
        if ((bitMask and 0b110) != 0b110) {
            val missingFields = ArrayList<String>()
            if ((bitMask and 0b10) == 0) missingFields.add("key")
            if ((bitMask and 0b100) == 0) missingFields.add("value")
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        // The non-null assertions hold because the mask check above proves both strings were
        // decoded.
        return LanguageValueEntity(index, beginIndex!!, endIndex!!)
    }

    override fun serialize(encoder: Encoder, value: LanguageValueEntity) {
        val isComposite = value.uid
        val destination = encoder.beginStructure(descriptor)
        // Leaving out a zero uid still round-trips, because deserialize falls back to 0 for uid.
        if (destination.shouldEncodeElementDefault(descriptor, 0) || isComposite != 0.toLong()) {
            destination.encodeLongElement(descriptor, 0, isComposite)
        }
        destination.encodeStringElement(descriptor, 1, value.key)
        destination.encodeStringElement(descriptor, 2, value.value)
        destination.endStructure(descriptor)
    }
}
