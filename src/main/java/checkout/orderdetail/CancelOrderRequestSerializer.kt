/*
 * Converts CancelOrderRequest to and from any kotlinx.serialization format as a structure of eight
 * optional, nullable elements: four Longs and four Strings. The descriptor fixes each element's
 * name and index, and childSerializers gives the serializer at the same index. Both deserialize
 * and serialize address elements by those indices. Decoding takes elements in whatever order the
 * format yields them and leaves absent ones null. Encoding skips null elements unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CancelOrderRequestSerializer : GeneratedSerializer<CancelOrderRequest> {
    /**
     * Passing this lets the descriptor reach childSerializers for its element descriptors, and the
     * count 8 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.orderdetail.CancelOrderRequest",
        this,
        8
    ).apply {
        // The true flag marks each element optional, so input missing any of these keys still
        // decodes; the order of these calls sets the indices 0 to 7 used below.
        addElement("orderId", true)
        addElement("shippingId", true)
        addElement("orderNumber", true)
        addElement("email", true)
        addElement("shippingListId", true)
        addElement("reasonId", true)
        addElement("reasonDescription", true)
        addElement("phoneNumber", true)
    }

    /**
     * Index-aligned with the addElement calls: orderId and shippingId at 0 and 1 are Long, 2 and 3
     * are String, 4 and 5 are Long, and 6 and 7 are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): CancelOrderRequest {
        val composite = decoder.beginStructure(descriptor)
        // Each decoded index sets its own bit, so after orderId and email are read the mask is 0x1
        // or 0x8, giving 0x9.
        var bitMask = 0
        // These locals do not follow index order: element holds index 0, element4 to element8 hold
        // indices 1 to 5, and element2 and element3 hold indices 6 and 7; the constructor call
        // below maps them back by name.
        var element: Any? = null
        var element2: Any? = null
        var element3: Any? = null
        var element4: Any? = null
        var element5: Any? = null
        var element6: Any? = null
        var element7: Any? = null
        var element8: Any? = null
        // Any nonzero value keeps the loop running, and only the end-of-structure signal sets it
        // to zero.
        var decodeElementIndex = 1

        while (decodeElementIndex != 0) {
            // The format returns the next present element's index, or -1 once the structure ends;
            // an index outside 0 to 7 throws UnknownFieldException instead of being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = 0

                0 -> {
                    element = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        LongSerializer,
                        element
                    )
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    element4 = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        LongSerializer,
                        element4
                    )
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    element5 = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        element5
                    )
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    element6 = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        element6
                    )
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    element7 = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        LongSerializer,
                        element7
                    )
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    element8 = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        LongSerializer,
                        element8
                    )
                    bitMask = bitMask or 0x20
                }

                6 -> {
                    element2 = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        element2
                    )
                    bitMask = bitMask or 0x40
                }

                7 -> {
                    element3 = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        element3
                    )
                    bitMask = bitMask or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only after the loop has seen -1, and closes the structure that beginStructure
        // opened.
        composite.endStructure(descriptor)

        // Elements that never arrived are still null, and as? turns them into null fields rather
        // than failing.
        return CancelOrderRequest(
            orderId = element as? Long,
            shippingId = element4 as? Long,
            orderNumber = element5 as? String,
            email = element6 as? String,
            shippingListId = element7 as? Long,
            reasonId = element8 as? Long,
            reasonDescription = element2 as? String,
            phoneNumber = element3 as? String
        )
    }

    /**
     * Reads all eight properties first, then writes each present one under its descriptor index.
     */
    override fun serialize(encoder: Encoder, value: CancelOrderRequest) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        val orderId = value.orderId
        val shippingId = value.shippingId
        val orderNumber = value.orderNumber
        val email = value.email
        val shippingListId = value.shippingListId
        val reasonId = value.reasonId
        val reasonDescription = value.reasonDescription
        val phoneNumber = value.phoneNumber

        // A null field is written only when the format reports that defaults must be encoded; a
        // non-null field is always written, in index order 0 to 7.
        if (output.shouldEncodeElementDefault(descriptor, 0) || orderId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, orderId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || shippingId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, shippingId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || orderNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, orderNumber)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || email != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, email)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || shippingListId != null) {
            output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, shippingListId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || reasonId != null) {
            output.encodeNullableSerializableElement(descriptor, 5, LongSerializer, reasonId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || reasonDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, reasonDescription)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || phoneNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, phoneNumber)
        }

        output.endStructure(descriptor)
    }
}
