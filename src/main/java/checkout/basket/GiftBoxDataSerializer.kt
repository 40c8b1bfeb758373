/*
 * Converts GiftBoxData to and from a kotlinx.serialization structure of nine optional elements.
 * The descriptor names the elements and fixes their indices 0 to 8, and childSerializers gives
 * each element's type in that order. deserialize collects decoded values into locals until the
 * decoder signals the end, then calls the constructor, while serialize writes elements by index.
 * The two list elements, giftBox and giftNote, use serializers taken from GiftBoxData's companion
 * slots 4 and 5, so those slots must be filled before any of these methods run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The casts of the companion slots to list serializers are unchecked; generics are erased, so a
 * wrong element type would surface only later, when list items are used.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GiftBoxDataSerializer : GeneratedSerializer<GiftBoxData> {
    /**
     * Passing this makes the descriptor derive element descriptors from childSerializers(), so
     * both must stay in the same order; each true flag marks an element optional, letting input
     * omit it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.GiftBoxData", this, 9).also {
            it.addElement("isGiftable", true)
            it.addElement("specificProductForGiftBoxWarning", true)
            it.addElement("unavailableForGiftBoxWarning", true)
            it.addElement("priceAndGiftBoxWarning", true)
            // Indices 4 and 5 are the list elements; their positions must match the companion
            // slots read below.
            it.addElement("giftBox", true)
            it.addElement("giftNote", true)
            it.addElement("selectedGiftBoxId", true)
            it.addElement("selectedGiftNoteId", true)
            it.addElement("giftBoxFee", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order: Boolean, three Strings, GiftBox list, GiftNote list, two Longs, Double, each made
        // nullable so null input values decode.
        return arrayOf(Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, (GiftBoxData.Companion.lazySerializers[4]!!.value as KSerializer<List<GiftBox>>).nullable, (GiftBoxData.Companion.lazySerializers[5]!!.value as KSerializer<List<GiftNote>>).nullable, Long.serializer().nullable, Long.serializer().nullable, Double.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): GiftBoxData {
        var isGiftable: Boolean? = null
        var specificProductForGiftBoxWarning: String? = null
        var unavailableForGiftBoxWarning: String? = null
        var priceAndGiftBoxWarning: String? = null
        var giftBox: List<GiftBox>? = null
        var giftNote: List<GiftNote>? = null
        var selectedGiftBoxId: Long? = null
        var selectedGiftNoteId: Long? = null
        var giftBoxFee: Double? = null
        // decodeStructure begins the structure before the block and ends it after, so the loop
        // only reads elements.
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                // For input with giftBoxFee then isGiftable this returns 8, then 0, then
                // DECODE_DONE; a key seen twice is decoded again with the earlier value passed in,
                // and an index outside 0..8 throws SerializationException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> isGiftable = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isGiftable)
                    1 -> specificProductForGiftBoxWarning = decodeNullableSerializableElement(descriptor, 1, String.serializer(), specificProductForGiftBoxWarning)
                    2 -> unavailableForGiftBoxWarning = decodeNullableSerializableElement(descriptor, 2, String.serializer(), unavailableForGiftBoxWarning)
                    3 -> priceAndGiftBoxWarning = decodeNullableSerializableElement(descriptor, 3, String.serializer(), priceAndGiftBoxWarning)
                    // !! throws NullPointerException if the companion slot is empty.
                    4 -> giftBox = decodeNullableSerializableElement(descriptor, 4, GiftBoxData.Companion.lazySerializers[4]!!.value as KSerializer<List<GiftBox>>, giftBox)
                    5 -> giftNote = decodeNullableSerializableElement(descriptor, 5, GiftBoxData.Companion.lazySerializers[5]!!.value as KSerializer<List<GiftNote>>, giftNote)
                    6 -> selectedGiftBoxId = decodeNullableSerializableElement(descriptor, 6, Long.serializer(), selectedGiftBoxId)
                    7 -> selectedGiftNoteId = decodeNullableSerializableElement(descriptor, 7, Long.serializer(), selectedGiftNoteId)
                    8 -> giftBoxFee = decodeNullableSerializableElement(descriptor, 8, Double.serializer(), giftBoxFee)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // Arguments follow constructor order; omitted elements stay null, so an empty object gives
        // a GiftBoxData with all nine properties null.
        return GiftBoxData(isGiftable, specificProductForGiftBoxWarning, unavailableForGiftBoxWarning, priceAndGiftBoxWarning, giftBox, giftNote, selectedGiftBoxId, selectedGiftNoteId, giftBoxFee)
    }

    /**
     * With default encoding off, a value whose only non-null property is giftBoxFee writes one
     * element at index 8; with it on, all nine are written, nulls included.
     */
    override fun serialize(encoder: Encoder, value: GiftBoxData) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.isGiftable != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isGiftable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.specificProductForGiftBoxWarning != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.specificProductForGiftBoxWarning)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.unavailableForGiftBoxWarning != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.unavailableForGiftBoxWarning)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.priceAndGiftBoxWarning != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.priceAndGiftBoxWarning)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.giftBox != null) {
            // Reads the same companion slot as deserialize, so both directions share one
            // serializer instance once it is created.
            output.encodeNullableSerializableElement(descriptor, 4, GiftBoxData.Companion.lazySerializers[4]!!.value as KSerializer<List<GiftBox>>, value.giftBox)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.giftNote != null) {
            output.encodeNullableSerializableElement(descriptor, 5, GiftBoxData.Companion.lazySerializers[5]!!.value as KSerializer<List<GiftNote>>, value.giftNote)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.selectedGiftBoxId != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.selectedGiftBoxId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.selectedGiftNoteId != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.selectedGiftNoteId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.giftBoxFee != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.giftBoxFee)
        }
        // Closes the structure opened by beginStructure; it must follow the last element write.
        output.endStructure(descriptor)
    }
}
