/*
 * Maps TrendSearch to and from a four-element structure: displayOrder and frequencyCount as Int,
 * originalQuery as String and trendSearchId as Long, all nullable and optional. The descriptor,
 * childSerializers, the decode branches and the encode blocks share indexes 0 to 3, so a new field
 * needs an entry at the same index in each. Null fields are left out on output unless the format
 * encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TrendSearchSerializer : GeneratedSerializer<TrendSearch> {
    /**
     * The element count 4 must match the number of addElement calls, and true marks each element
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.search.TrendSearch", this, 4).apply {
            addElement("displayOrder", true)
            addElement("frequencyCount", true)
            addElement("originalQuery", true)
            addElement("trendSearchId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): TrendSearch {
        val dec = decoder.beginStructure(descriptor)
        var displayOrder: Int? = null
        var frequencyCount: Int? = null
        var originalQuery: String? = null
        var trendSearchId: Long? = null
        // The labeled loop runs until DECODE_DONE. Fields absent from the input stay null, a
        // repeated key overwrites the earlier value, and any other index throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> displayOrder = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, displayOrder)
                1 -> frequencyCount = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer, frequencyCount)
                2 -> originalQuery = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, originalQuery)
                3 -> trendSearchId = dec.decodeNullableSerializableElement(descriptor, 3, LongSerializer, trendSearchId)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // TrendSearch is built positionally, so its constructor must take these four values in
        // exactly this order.
        return TrendSearch(displayOrder, frequencyCount, originalQuery, trendSearchId)
    }

    override fun serialize(encoder: Encoder, value: TrendSearch) {
        val enc = encoder.beginStructure(descriptor)
        // Example: a TrendSearch with displayOrder 1, trendSearchId 42 and the rest null, under a
        // format with defaults off, writes only index 0 and index 3.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.displayOrder != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.displayOrder)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.frequencyCount != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.frequencyCount)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.originalQuery != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.originalQuery)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.trendSearchId != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.trendSearchId)
        }
        // Ends the structure begun above, and must run after the last element write.
        enc.endStructure(descriptor)
    }
}
