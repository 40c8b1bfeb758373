/*
 * Converts PickPointDto to and from any kotlinx.serialization format by hand. The descriptor names
 * thirteen optional elements, and childSerializers gives one nullable serializer per element.
 * deserialize fills one local per element index, then calls the PickPointDto constructor by
 * position, and serialize writes each index back. Index N must mean the same key in the
 * descriptor, the serializer array, the when branch, the constructor argument and the encode call,
 * so adding or moving a key means changing all five together. The file-level suppressions let it
 * reference the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opts in to the experimental and internal API markers carried by GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PickPointDtoSerializer : GeneratedSerializer<PickPointDto> {
    // All 13 elements are optional
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.PickPointDto", this, 13).apply {
            // The flag true marks each key optional, so a missing key leaves its local null
            // instead of failing the decode. Element index is the order of the addElement calls:
            // id is 0 and countryId is 12.
            addElement("id", true)
            addElement("referenceCode", true)
            addElement("name", true)
            addElement("cashAllowed", true)
            addElement("cardAllowed", true)
            addElement("phoneNumber", true)
            addElement("type", true)
            addElement("deliveryPointType", true)
            addElement("shippingCompanyId", true)
            addElement("isActive", true)
            addElement("address", true)
            addElement("scheduleTime", true)
            addElement("countryId", true)
        }

    /**
     * The descriptor built with this object takes its element descriptors from this array, so
     * entry N must match key N above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Boolean.serializer().nullable,
        PickPointAddressDto.serializer().nullable,
        ScheduleTimeDto.serializer().nullable,
        Long.serializer().nullable
    )

    /**
     * Every local starts null, so a key the input omits, or sends as null, stays null in the built
     * PickPointDto.
     */
    override fun deserialize(decoder: Decoder): PickPointDto = decoder.decodeStructure(descriptor) {
        var id: Long? = null
        var referenceCode: String? = null
        var name: String? = null
        var cashAllowed: Boolean? = null
        var cardAllowed: Boolean? = null
        var phoneNumber: String? = null
        var type: String? = null
        var deliveryPointType: Long? = null
        var shippingCompanyId: Long? = null
        var isActive: Boolean? = null
        var address: PickPointAddressDto? = null
        var scheduleTime: ScheduleTimeDto? = null
        var countryId: Long? = null
        // decodeElementIndex yields indices in the order keys appear in the input, then
        // DECODE_DONE. For example, input holding only name then id yields 2, 0, DONE, leaving the
        // other eleven locals null.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // If a key repeats in the input, the local is reassigned, so the last decoded
                // value wins.
                0 -> id = decodeNullableSerializableElement(descriptor, index, Long.serializer().nullable, id)
                1 -> referenceCode = decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, referenceCode)
                2 -> name = decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, name)
                3 -> cashAllowed = decodeNullableSerializableElement(descriptor, index, Boolean.serializer().nullable, cashAllowed)
                4 -> cardAllowed = decodeNullableSerializableElement(descriptor, index, Boolean.serializer().nullable, cardAllowed)
                5 -> phoneNumber = decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, phoneNumber)
                6 -> type = decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, type)
                7 -> deliveryPointType = decodeNullableSerializableElement(descriptor, index, Long.serializer().nullable, deliveryPointType)
                8 -> shippingCompanyId = decodeNullableSerializableElement(descriptor, index, Long.serializer().nullable, shippingCompanyId)
                9 -> isActive = decodeNullableSerializableElement(descriptor, index, Boolean.serializer().nullable, isActive)
                // The nested address object is decoded by PickPointAddressDto's own serializer.
                10 -> address = decodeNullableSerializableElement(descriptor, index, PickPointAddressDto.serializer().nullable, address)
                11 -> scheduleTime = decodeNullableSerializableElement(descriptor, index, ScheduleTimeDto.serializer().nullable, scheduleTime)
                // Any index above 12 reaches the else branch and throws UnknownFieldException.
                12 -> countryId = decodeNullableSerializableElement(descriptor, index, Long.serializer().nullable, countryId)
                else -> throw UnknownFieldException(index)
            }
        }
        // Arguments go by position, so their order must follow PickPointDto's constructor.
        // Swapping two same-typed ones, such as cashAllowed and cardAllowed, would still compile.
        PickPointDto(
            id,
            referenceCode,
            name,
            cashAllowed,
            cardAllowed,
            phoneNumber,
            type,
            deliveryPointType,
            shippingCompanyId,
            isActive,
            address,
            scheduleTime,
            countryId
        )
    }

    /**
     * Each element is written only when it is non-null or the format's shouldEncodeElementDefault
     * asks for defaults. With only name set and a format that skips defaults, only index 2 is
     * emitted.
     */
    override fun serialize(encoder: Encoder, value: PickPointDto) = encoder.encodeStructure(descriptor) {
        // When shouldEncodeElementDefault is true, a null id is still written, as an explicit
        // null.
        if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            encodeNullableSerializableElement(descriptor, 0, Long.serializer().nullable, value.id)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.referenceCode != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.referenceCode)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.name)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.cashAllowed != null) {
            encodeNullableSerializableElement(descriptor, 3, Boolean.serializer().nullable, value.cashAllowed)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.cardAllowed != null) {
            encodeNullableSerializableElement(descriptor, 4, Boolean.serializer().nullable, value.cardAllowed)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.phoneNumber != null) {
            encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.phoneNumber)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.type != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.type)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.deliveryPointType != null) {
            encodeNullableSerializableElement(descriptor, 7, Long.serializer().nullable, value.deliveryPointType)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.shippingCompanyId != null) {
            encodeNullableSerializableElement(descriptor, 8, Long.serializer().nullable, value.shippingCompanyId)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.isActive != null) {
            encodeNullableSerializableElement(descriptor, 9, Boolean.serializer().nullable, value.isActive)
        }
        if (shouldEncodeElementDefault(descriptor, 10) || value.address != null) {
            encodeNullableSerializableElement(descriptor, 10, PickPointAddressDto.serializer().nullable, value.address)
        }
        if (shouldEncodeElementDefault(descriptor, 11) || value.scheduleTime != null) {
            encodeNullableSerializableElement(descriptor, 11, ScheduleTimeDto.serializer().nullable, value.scheduleTime)
        }
        // countryId is the last index; encodeStructure closes the structure once this block
        // returns.
        if (shouldEncodeElementDefault(descriptor, 12) || value.countryId != null) {
            encodeNullableSerializableElement(descriptor, 12, Long.serializer().nullable, value.countryId)
        }
    }
}
