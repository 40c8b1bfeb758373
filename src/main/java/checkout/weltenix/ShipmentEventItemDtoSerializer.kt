/*
 * Converts ShipmentEventItemDto to and from any kotlinx.serialization format as a structure of 18
 * optional, nullable elements. The descriptor fixes each element's name and index.
 * childSerializers, deserialize and serialize all address elements by those same indices, so these
 * lists must stay in one order. Decoding collects values into locals, records which indices
 * arrived in a bit mask, and builds the DTO from both. Encoding writes each element in index order
 * and skips nulls unless the format asks for defaults. Element 15 is the only one that takes its
 * serializer from ShipmentEventItemDto.lazySerializers instead of a built-in serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.weltenix

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opting in to both APIs lets this object implement GeneratedSerializer and build a
 * PluginGeneratedSerialDescriptor, which the library marks as internal or experimental.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ShipmentEventItemDtoSerializer : GeneratedSerializer<ShipmentEventItemDto> {

    /**
     * The serial name, the count of 18 and the addElement calls define the structure. Each
     * element's index is its call position, so inserting or reordering a line here shifts every
     * index used below. The true flag marks each element optional, so a missing key decodes
     * without error and leaves its field null. Element 11 is keyed "iconURL" in the encoded form,
     * although the value read and written is logoUrl.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.weltenix.ShipmentEventItemDto", this, 18).apply {
        addElement("sort", true)
        addElement("shippingCompanyId", true)
        addElement("uiKey", true)
        addElement("shippingCompanyName", true)
        addElement("shippingListId", true)
        addElement("shippingListNo", true)
        addElement("shippingCompanyStatusTypeId", true)
        addElement("backofficeKey", true)
        addElement("lastSort", true)
        addElement("dateInfo", true)
        addElement("trackingCode", true)
        addElement("iconURL", true)
        addElement("trackingUrl", true)
        addElement("negativeStatus", true)
        addElement("processStatus", true)
        addElement("shipmentActions", true)
        addElement("cargoLiveSupport", true)
        addElement("lcwWhatsappSupport", true)
    }

    /**
     * Returns one serializer per descriptor element, in the same index order. Slot 15 is read from
     * the DTO's lazySerializers array and unwrapped with value. The !! throws NullPointerException
     * if that slot is null, and the unchecked cast to KSerializer<Any> lets nullable be applied.
     * Every entry is nullable, matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = ShipmentEventItemDto.lazySerializers.let { lazyArray ->
        arrayOf(       
        Int.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        (lazyArray[15]!!.value as KSerializer<Any>).nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
    } 

    /**
     * Reads elements in whatever order the decoder yields them, which need not be index order.
     * Each local starts as null, so an element absent from the input stays null in the result.
     */
    override fun deserialize(decoder: Decoder): ShipmentEventItemDto = decoder.beginStructure(descriptor).run { 
        val lazyArray = ShipmentEventItemDto.lazySerializers
        var done = false
        // Bit i is set once element i has been read. All 18 elements fit within the 32 bits of an
        // Int.
        var seenFields = 0
        var sort: Int? = null
        var shippingCompanyId: Long? = null
        var uiKey: String? = null
        var shippingCompanyName: String? = null
        var shippingListId: Long? = null
        var shippingListNo: String? = null
        var shippingCompanyStatusTypeId: Long? = null
        var backofficeKey: String? = null
        var lastSort: Int? = null
        var dateInfo: String? = null
        var trackingCode: String? = null
        var logoUrl: String? = null
        var trackingUrl: String? = null
        var negativeStatus: Boolean? = null
        var processStatus: String? = null
        var shipmentActions: List<*>? = null
        var cargoLiveSupport: String? = null
        var lcwWhatsappSupport: String? = null
        while (done.not()) {
            // decodeElementIndex returns -1 when the structure has no more elements, and that ends
            // the loop.
            val index = decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                    // continue skips the mask update below. Without it, 1 shl -1 would use only
                    // the low five bits of the shift count, giving 1 shl 31 and setting the sign
                    // bit.
                    continue
                }
                // The current value is passed in as the old value. If a key is repeated in the
                // input, it is decoded again and the later value replaces the earlier one.
                0 -> sort = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), sort)
                1 -> shippingCompanyId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), shippingCompanyId)
                2 -> uiKey = decodeNullableSerializableElement(descriptor, 2, String.serializer(), uiKey)
                3 -> shippingCompanyName = decodeNullableSerializableElement(descriptor, 3, String.serializer(), shippingCompanyName)
                4 -> shippingListId = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), shippingListId)
                5 -> shippingListNo = decodeNullableSerializableElement(descriptor, 5, String.serializer(), shippingListNo)
                6 -> shippingCompanyStatusTypeId = decodeNullableSerializableElement(descriptor, 6, Long.serializer(), shippingCompanyStatusTypeId)
                7 -> backofficeKey = decodeNullableSerializableElement(descriptor, 7, String.serializer(), backofficeKey)
                8 -> lastSort = decodeNullableSerializableElement(descriptor, 8, Int.serializer(), lastSort)
                9 -> dateInfo = decodeNullableSerializableElement(descriptor, 9, String.serializer(), dateInfo)
                10 -> trackingCode = decodeNullableSerializableElement(descriptor, 10, String.serializer(), trackingCode)
                11 -> logoUrl = decodeNullableSerializableElement(descriptor, 11, String.serializer(), logoUrl)
                12 -> trackingUrl = decodeNullableSerializableElement(descriptor, 12, String.serializer(), trackingUrl)
                13 -> negativeStatus = decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), negativeStatus)
                14 -> processStatus = decodeNullableSerializableElement(descriptor, 14, String.serializer(), processStatus)
                // Same lazySerializers lookup as in childSerializers, cast here to a list
                // strategy. The list's element type is whatever that slot's serializer produces.
                15 -> shipmentActions = decodeNullableSerializableElement(descriptor, 15, lazyArray[15]!!.value as DeserializationStrategy<List<*>>, shipmentActions)
                16 -> cargoLiveSupport = decodeNullableSerializableElement(descriptor, 16, String.serializer(), cargoLiveSupport)
                17 -> lcwWhatsappSupport = decodeNullableSerializableElement(descriptor, 17, String.serializer(), lcwWhatsappSupport)
                else -> throw UnknownFieldException(index)
            }.also { }
            // For example, reading shippingListNo at index 5 ORs in 1 shl 5 = 32. Reading it a
            // second time leaves the mask unchanged.
            seenFields = seenFields or (1 shl index)
        }
        // Closes the structure opened by beginStructure, after all elements are consumed and
        // before the value is built.
        endStructure(descriptor)
        // The mask is passed first, then the 18 values in descriptor index order. This order must
        // match the constructor's parameters exactly.
        ShipmentEventItemDto(seenFields, sort, shippingCompanyId, uiKey, shippingCompanyName, shippingListId, shippingListNo, shippingCompanyStatusTypeId, backofficeKey, lastSort, dateInfo, trackingCode, logoUrl, trackingUrl, negativeStatus, processStatus, shipmentActions, cargoLiveSupport, lcwWhatsappSupport)
    }

    /**
     * Writes the elements in index order between beginStructure and endStructure. The function
     * returns Unit.
     */
    override fun serialize(encoder: Encoder, value: ShipmentEventItemDto) = encoder.beginStructure(descriptor).run {

        val lazyArray = ShipmentEventItemDto.lazySerializers
        // A null field is written only when shouldEncodeElementDefault(descriptor, 0) holds. Otherwise it is omitted, and on
        // decode it comes back null anyway because every element is optional.
        if(shouldEncodeElementDefault(descriptor, 0) || value.sort != null) encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.sort)
        if(shouldEncodeElementDefault(descriptor, 1) || value.shippingCompanyId != null) encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.shippingCompanyId)
        if(shouldEncodeElementDefault(descriptor, 2) || value.uiKey != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.uiKey)
        if(shouldEncodeElementDefault(descriptor, 3) || value.shippingCompanyName != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.shippingCompanyName)
        if(shouldEncodeElementDefault(descriptor, 4) || value.shippingListId != null) encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.shippingListId)
        if(shouldEncodeElementDefault(descriptor, 5) || value.shippingListNo != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.shippingListNo)
        if(shouldEncodeElementDefault(descriptor, 6) || value.shippingCompanyStatusTypeId != null) encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.shippingCompanyStatusTypeId)
        if(shouldEncodeElementDefault(descriptor, 7) || value.backofficeKey != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.backofficeKey)
        if(shouldEncodeElementDefault(descriptor, 8) || value.lastSort != null) encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.lastSort)
        if(shouldEncodeElementDefault(descriptor, 9) || value.dateInfo != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.dateInfo)
        if(shouldEncodeElementDefault(descriptor, 10) || value.trackingCode != null) encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.trackingCode)
        if(shouldEncodeElementDefault(descriptor, 11) || value.logoUrl != null) encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.logoUrl)
        if(shouldEncodeElementDefault(descriptor, 12) || value.trackingUrl != null) encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.trackingUrl)
        if(shouldEncodeElementDefault(descriptor, 13) || value.negativeStatus != null) encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.negativeStatus)
        if(shouldEncodeElementDefault(descriptor, 14) || value.processStatus != null) encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.processStatus)
        // Uses the same lazySerializers slot as decoding, cast to a list strategy, so both
        // directions share one serializer for this element.
        if(shouldEncodeElementDefault(descriptor, 15) || value.shipmentActions != null) encodeNullableSerializableElement(descriptor, 15, lazyArray[15]!!.value as SerializationStrategy<List<*>>, value.shipmentActions)
        if(shouldEncodeElementDefault(descriptor, 16) || value.cargoLiveSupport != null) encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.cargoLiveSupport)
        if(shouldEncodeElementDefault(descriptor, 17) || value.lcwWhatsappSupport != null) encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.lcwWhatsappSupport)

        // Closes the structure that beginStructure opened. Formats that emit a closing token write
        // it here, so every path through serialize must reach this call.
        endStructure(descriptor)
    }
}
