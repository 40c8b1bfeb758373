/*
 * Converts BarcodeSearchEvent by hand, in the plugin's generated shape, where all four elements
 * are optional and nullable. deserialize accepts any subset of the elements in any order. It has
 * no missing-field check, so an element that is absent, or decoded as null, leaves its property
 * null, which matches the class defaults. serialize leaves out an element whose value is null
 * unless the encoder's shouldEncodeElementDefault asks for it. The descriptor, both methods and
 * childSerializers share the index order eventName, eventTime, environmentType, barcode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics.event4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object BarcodeSearchEventSerializer : GeneratedSerializer<BarcodeSearchEvent> {
    /**
     * Every element is marked optional, so formats accept input that omits any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.analytics.event.EvamEvent.BarcodeSearchEvent", this, 4).apply { 
        addElement("eventName", isOptional = true)
        addElement("eventTime", isOptional = true)
        addElement("environmentType", isOptional = true)
        addElement("barcode", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BarcodeSearchEvent {
        var flags = 0
        var eventName: String? = null
        var eventTime: String? = null
        var environmentType: String? = null
        var barcode: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var i = 1
        while (i != 0) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                when (decodeElementIndex) {
                    0 -> {
                        // The current value is passed in as the previous value for this element. A
                        // null in the input still yields null.
                        eventName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                            StringSerializer, eventName)
                        flags = flags or 1
                    }
                    1 -> {
                        eventTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                            StringSerializer, eventTime)
                        flags = flags or 2
                    }
                    2 -> {
                        environmentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                            StringSerializer, environmentType)
                        flags = flags or 4
                    }
                    3 -> {
                        barcode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                            StringSerializer, barcode)
                        flags = flags or 8
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                i = 0
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input containing only barcode gives an event whose other three properties are
        // null.
        return BarcodeSearchEvent(eventName, eventTime, environmentType, barcode)
    }

    /**
     * The properties are read into locals once, so each null check and the value it encodes come
     * from the same read.
     */
    override fun serialize(encoder: Encoder, value: BarcodeSearchEvent) {
        val stringSerializer = StringSerializer
        val barcode = value.barcode
        val environmentType = value.environmentType
        val eventTime = value.eventTime
        val eventName = value.eventName
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        with(beginStructure) {
            val default = BarcodeSearchEvent.Companion
            // An element is written if the format asks for defaults or the value is non-null. With
            // defaults off and eventName null, the key is omitted, and decoding it back yields
            // null again, so the event round-trips unchanged.
            if (shouldEncodeElementDefault(desc,0) || eventName != null) {
                encodeNullableSerializableElement(desc, 0, stringSerializer, eventName)
            }
            if (shouldEncodeElementDefault(desc,1) || eventTime != null) {
                encodeNullableSerializableElement(desc, 1, stringSerializer, eventTime)
            }
            if (shouldEncodeElementDefault(desc,2) || environmentType != null) {
                encodeNullableSerializableElement(desc, 2, stringSerializer, environmentType)
            }
            if (shouldEncodeElementDefault(desc,3) || barcode != null) {
                encodeNullableSerializableElement(desc, 3, stringSerializer, barcode)
            }
        }
        beginStructure.endStructure(desc)
    }

    /**
     * Each serializer is wrapped in nullable to match the String? properties. The order follows
     * the descriptor indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer 
        return arrayOf(
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable
        )
    }
}
