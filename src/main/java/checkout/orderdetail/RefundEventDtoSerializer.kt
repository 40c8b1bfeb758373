/*
 * Converts RefundEventDto to and from kotlinx.serialization formats through a descriptor of nine
 * optional elements: a response status, seven strings and a list of product event entries. init
 * fixes the element indices that childSerializers, deserialize and serialize all rely on.
 * deserialize reads elements in decoder order into locals, marks each one in a bit mask and passes
 * the mask first to the DTO constructor. serialize leaves element 0 to BaseResponse.writeSelf and
 * writes indices 1 to 8 itself, each only when it is non-null or when the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

/** Serializer for refund event payloads. */
object RefundEventDtoSerializer : GeneratedSerializer<RefundEventDto> {
    /**
     * Set once in init and read by every method; its element order must match the order of
     * childSerializers.
     */
    override val descriptor: SerialDescriptor

    init {
        // The element count 9 must equal the number of addElement calls that follow.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.orderdetail.RefundEventDto",
            this,
            9
        )
        // status sits at index 0, the index the base class write covers in serialize; every
        // element is flagged optional.
        serialDesc.addElement("status", true)
        serialDesc.addElement("transactionId", true)
        serialDesc.addElement("currency", true)
        serialDesc.addElement("action", true)
        serialDesc.addElement("category", true)
        serialDesc.addElement("label", true)
        serialDesc.addElement("pageUrl", true)
        serialDesc.addElement("deliveryType", true)
        serialDesc.addElement("productEventInfo", true)
        descriptor = serialDesc
    }

    // Child serializers for event metadata and product event items.
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 8 comes from RefundEventDto.typeSerializers through .value; entries 0 to 7 pair
        // status with ResponseStatusSerializer and the remaining seven elements with nullable
        // String serializers, in descriptor order.
        val typeSerializers = RefundEventDto.typeSerializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            typeSerializers[8].value.nullable
        )
    }

    // Deserializes refund event metadata and line item details.
    override fun deserialize(decoder: Decoder): RefundEventDto {
        val input = decoder.beginStructure(descriptor)

        // Taken before the loop so the index 8 branch decodes the list with the same entry that
        // childSerializers reports.
        val typeSerializers = RefundEventDto.typeSerializers
        // status is decoded here with ResponseStatusSerializer, so both directions must keep it at
        // index 0.
        var status: ResponseStatus? = null
        var transactionId: String? = null
        var currency: String? = null
        var action: String? = null
        var category: String? = null
        var label: String? = null
        var pageUrl: String? = null
        var deliveryType: String? = null
        var productEventInfo: List<ProductEventDto>? = null

        // Bit i marks element i as present; for example, input with status, action and
        // productEventInfo ends with 1 or 8 or 0x100 = 0x109.
        var seenFields = 0
        var reading = true

        // Keys are accepted in any order; an index outside 0 to 8 other than DECODE_DONE throws
        // UnknownFieldException.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                /* 0 */
                0 -> {
                    // Passing status as the previous value means a repeated key is decoded again
                    // and the later result replaces the earlier one.
                    status = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ResponseStatusSerializer,
                        status
                    )
                    seenFields = seenFields or 1
                }

                /* 1 */
                1 -> {
                    transactionId = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        transactionId
                    )
                    seenFields = seenFields or 2
                }

                /* 2 */
                2 -> {
                    currency = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        currency
                    )
                    seenFields = seenFields or 4
                }

                /* 3 */
                3 -> {
                    action =
                        input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, action)
                    seenFields = seenFields or 8
                }

                /* 4 */
                4 -> {
                    category = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        category
                    )
                    seenFields = seenFields or 0x10
                }

                /* 5 */
                5 -> {
                    label =
                        input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, label)
                    seenFields = seenFields or 0x20
                }

                /* 6 */
                6 -> {
                    pageUrl =
                        input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, pageUrl)
                    seenFields = seenFields or 0x40
                }

                /* 7 */
                7 -> {
                    deliveryType = input.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        deliveryType
                    )
                    seenFields = seenFields or 0x80
                }

                /* 8 */
                8 -> {
                    // The product list uses typeSerializers entry 8, the same serializer that
                    // serialize uses for this index.
                    productEventInfo =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            typeSerializers[8].value,
                            productEventInfo
                        )
                    seenFields = seenFields or 0x100
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Reached only after DECODE_DONE ends the loop; it closes the composite opened by
        // beginStructure.
        input.endStructure(descriptor)

        // The mask comes first, then the nine values in descriptor order; swapping two String
        // arguments here would still compile but would put values in the wrong properties.
        return RefundEventDto(
            /* seenFields = */
            seenFields,
            status,
            transactionId,
            currency,
            action,
            category,
            label,
            pageUrl,
            deliveryType,
            productEventInfo
        )
    }

    // Serializes event metadata and product information for refunds.
    override fun serialize(encoder: Encoder, value: RefundEventDto) {
        // Indices 1 to 8 are copied to locals; nothing here reads value.status.
        val descriptor = descriptor
        val productEventInfo = value.productEventInfo
        val deliveryType = value.deliveryType
        val pageUrl = value.pageUrl
        val label = value.label
        val category = value.category
        val action = value.action
        val currency = value.currency
        val transactionId = value.transactionId

        // BaseResponse.writeSelf receives this output, so the output has to be opened first;
        // elements are then written in index order 0 to 8.
        val output = encoder.beginStructure(descriptor)

        // The base class writes the status element (index 0).
        BaseResponse.writeSelf(value, output, descriptor)

        // typeSerializers is needed only for index 8 below.
        val typeSerializers = RefundEventDto.typeSerializers
        // Each element is written when it is non-null or when the format says defaults should be
        // encoded; with Json at its default settings, a null transactionId produces no key.
        if (output.shouldEncodeElementDefault(descriptor, 1) || transactionId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                transactionId
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || currency != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, currency)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || action != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, action)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || category != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, category)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || label != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, label)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || pageUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, pageUrl)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || deliveryType != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                StringSerializer,
                deliveryType
            )
        }

        // A null product list is skipped under the same rule; a non-null list, even an empty one,
        // is written with typeSerializers entry 8.
        if (output.shouldEncodeElementDefault(descriptor, 8) || productEventInfo != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                typeSerializers[8].value,
                productEventInfo
            )
        }

        // Closes the structure after all elements; what writeSelf wrote belongs to the same
        // structure.
        output.endStructure(descriptor)
    }
}
