/*
 * Converts GetCardPointRequest to and from kotlinx.serialization formats through six optional
 * elements. The descriptor fixes each element's key and index, and childSerializers, deserialize
 * and serialize all address elements by the same indices 0 to 5. Decoding reads elements in the
 * order the input gives them and keeps one bit per element seen, then passes that mask to the
 * constructor. Encoding writes elements in index order and leaves out any value equal to its
 * default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The file-level Suppress is what lets this object implement the library's internal
 * GeneratedSerializer and build its internal descriptor class.
 */
object GetCardPointRequestSerializer : GeneratedSerializer<GetCardPointRequest> {
    /**
     * Each addElement call takes the next index, so this order is the index order used everywhere
     * below. The strings are the keys in encoded form, and cardInfo is the key for the cardPoint
     * property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lcw.feature.checkout.data.model.checkout.creditcard.GetCardPointRequest",
        generatedSerializer = this,
        elementsCount = 6,
    ).apply {
        addElement("cardInfo", isOptional = true)
        addElement("isMasterpass", isOptional = true)
        addElement("listAccountName", isOptional = true)
        addElement("masterPassCardNumber", isOptional = true)
        addElement("msisdn", isOptional = true)
        addElement("coupons", isOptional = true)
    }

    /**
     * Lists one serializer per descriptor index, in the same order. The first five are wrapped
     * with nullable, while slot 5 is the coupons entry from the shared lazy table, and its !!
     * throws if that slot was never filled.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            CardPointSerializer.nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            GetCardPointRequest.serializers[5]!!.value,
        )

    /**
     * Asks the decoder for the next element index until it reports the end, and decodes each
     * element into its local. It then builds the request from the locals and the mask.
     */
    override fun deserialize(decoder: Decoder): GetCardPointRequest {
        val descriptor: SerialDescriptor = GetCardPointRequestSerializer.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        val serializers: Array<Lazy<KSerializer<Any>>?> = GetCardPointRequest.serializers
        // one bit per element read; unset bits make the constructor fall back to defaults
        var seen = 0
        // Locals start as null and stay null for any key the input leaves out; the mask, not the
        // null, records whether a value was read.
        var field1: CardPoint? = null
        var field2: Boolean? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: List<Any>? = null
        var keepReading = true
        while (keepReading) {
            // decodeElementIndex returns -1 when the structure has no more elements. Otherwise it
            // returns the descriptor index of the next key, in input order, and an index outside 0
            // to 5 throws UnknownFieldException.
            when (val elementIndex: Int = beginStructure.decodeElementIndex(descriptor = descriptor)) {
                -1 -> keepReading = false
                0 -> {
                    // decodeNullableSerializableElement accepts an explicit null, and
                    // previousValue passes whatever was already read for this key.
                    field1 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        0,
                        /* deserializer = */
                        CardPointSerializer,
                        /* previousValue = */
                        field1
                    )
                    // Index i sets bit 1 shl i. For example, reading only cardInfo and coupons
                    // gives 1 or 0x20 = 0x21.
                    seen = seen or 1
                }
                1 -> {
                    field2 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        1,
                        /* deserializer = */
                        Boolean.serializer(),
                        /* previousValue = */
                        field2
                    )
                    seen = seen or 2
                }
                2 -> {
                    field3 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        2,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field3
                    )
                    seen = seen or 4
                }
                3 -> {
                    field4 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        3,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field4
                    )
                    seen = seen or 8
                }
                4 -> {
                    field5 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        4,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field5
                    )
                    // 0x10 is 1 shl 4, the bit for msisdn.
                    seen = seen or 0x10
                }
                5 -> {
                    // Unlike the other five, coupons are read with decodeSerializableElement and
                    // the shared table serializer, without a nullable wrapper; the result is cast
                    // to List<Any>? to fit the local.
                    field6 = beginStructure.decodeSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        5,
                        /* deserializer = */
                        serializers[5]!!.value,
                        /* previousValue = */
                        field6
                    ) as List<Any>?
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure has to follow the loop so the decoder can finish reading the structure
        // before the request is built.
        beginStructure.endStructure(descriptor = descriptor)
        // Example: input holding only msisdn gives mask 0x10, so only the msisdn argument counts
        // as read.
        return GetCardPointRequest(seen, field1, field2, field3, field4, field5, field6)
    }

    /**
     * Captures every property first, then opens the structure and writes elements 0 to 5 in index
     * order, each behind the same default check.
     */
    override fun serialize(encoder: Encoder, value: GetCardPointRequest) {
        val listCoupon: List<String?>  = value.coupons
        val stringMsisdn = value.msisdn
        val stringMasterPassCardNumber: String? = value.masterPassCardNumber
        val stringListAccountName: String? = value.listAccountName
        val booleanIsMasterpass: Boolean? = value.isMasterpass
        val cardPoint: CardPoint? = value.cardPoint

        val descriptor = GetCardPointRequestSerializer.descriptor

        val baseEncoder: CompositeEncoder = encoder.beginStructure(descriptor)

        // shouldEncodeElementDefault is true when the format is set to encode defaults, for
        // example Json with encodeDefaults. Otherwise a null cardPoint is left out, and the key
        // cardInfo is absent from the output.
        if (baseEncoder.shouldEncodeElementDefault(descriptor, 0) || cardPoint != null) {
            baseEncoder.encodeNullableSerializableElement(
                descriptor, 0, CardPointSerializer, cardPoint
            )
        }

        // For isMasterpass, false is written like true; only null is skipped.
        if (baseEncoder.shouldEncodeElementDefault(descriptor, 1) || booleanIsMasterpass != null) {
            baseEncoder.encodeNullableSerializableElement(
                descriptor, 1, Boolean.serializer(), booleanIsMasterpass
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(descriptor, 2) || stringListAccountName != null) {
            baseEncoder.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), stringListAccountName
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(descriptor, 3) || stringMasterPassCardNumber != null) {
            baseEncoder.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), stringMasterPassCardNumber
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(descriptor, 4) || stringMsisdn != null) {
            baseEncoder.encodeNullableSerializableElement(
                descriptor, 4, String.serializer(), stringMsisdn
            )
        }

        // coupons are skipped while they equal the empty default
        if (baseEncoder.shouldEncodeElementDefault(descriptor, 5) || listCoupon != emptyList<String?>()) {
            // Uses the same slot 5 serializer as decoding, with no nullable wrapper, because
            // coupons is typed as a non-null list.
            baseEncoder.encodeSerializableElement(descriptor, 5, GetCardPointRequest.serializers[5]!!.value, listCoupon)
        }

        baseEncoder.endStructure(descriptor)
    }
}
