/*
 * Reads and writes StockMessage as an eight-element kotlinx.serialization structure of texts,
 * Boolean flags and two lists. The descriptor sets names and indices. Scalar elements use built-in
 * serializers, while the two list elements at indices 5 and 6 take their serializers from
 * StockMessage.serializers in all three methods. Decoding records which elements were present in a
 * bit mask and passes that mask into the constructor along with the values. Encoding writes
 * non-null elements, but treats isAnyItemLeft by its own rule.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StockMessageSerializer : GeneratedSerializer<StockMessage> {
    /**
     * The count 8 must match the eight optional addElement calls. Their order fixes the indices
     * that childSerializers, deserialize and serialize rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.StockMessage", this, 8).apply {
            addElement("headerText", true)
            addElement("headerDetailText", true)
            addElement("infoText", true)
            addElement("infoHTMLText", true)
            addElement("alertInStock", true)
            addElement("stockDetails", true)
            addElement("productIds", true)
            addElement("isAnyItemLeft", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The entries at 5 and 6 supply the serializers for stockDetails and productIds. !! throws
        // NullPointerException if either entry is null, and .value yields the serializer itself.
        val StockMessageSerializer = StockMessage.serializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            StockMessageSerializer[5]!!.value.nullable,
            StockMessageSerializer[6]!!.value.nullable,
            Boolean.serializer().nullable
        )
    }

    /**
     * Builds a StockMessage from any subset of the eight elements, in the order the format returns
     * them.
     */
    override fun deserialize(decoder: Decoder): StockMessage {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The same entries as in childSerializers, so decoding uses the identical list
        // serializers.
        val StockMessageSerializer = StockMessage.serializers
        // Stays true until decodeElementIndex returns -1; any index above 7 throws
        // UnknownFieldException.
        var isHeaderVisited = true

        // bit i is set once element i has been read
        var presentFields = 0
        // Locals start at null, so an element absent from the input reaches the constructor as
        // null while its bit stays clear.
        var headerText: String? = null
        var headerDetailText: String? = null
        var infoText: String? = null
        var infoHTMLText: String? = null
        var alertInStock: Boolean? = null
        var stockDetails: List<StockDetailsDto?>? = null
        var productIds: List<Long?>? = null
        var isAnyItemLeft: Boolean? = null
        while (isHeaderVisited) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isHeaderVisited = false
                0 -> {
                    // as? String turns a non-String result into null instead of throwing.
                    headerText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        headerText
                    ) as? String
                    presentFields = presentFields or 0x00000001
                }

                1 -> {
                    headerDetailText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        headerDetailText
                    ) as? String
                    presentFields = presentFields or 0x00000002
                }

                2 -> {
                    infoText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        infoText
                    ) as? String
                    presentFields = presentFields or 0x00000004
                }

                3 -> {
                    infoHTMLText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        infoHTMLText
                    ) as? String
                    presentFields = presentFields or 0x00000008
                }

                4 -> {
                    alertInStock = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Boolean.serializer(),
                        alertInStock
                    ) as? Boolean
                    presentFields = presentFields or 0x00000010
                }

                5 -> {
                    // The cast checks only that the result is a List. Element types are erased at
                    // runtime, so StockDetailsDto? is not verified here.
                    stockDetails = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StockMessageSerializer[5]!!.value,
                        stockDetails
                    ) as? List<StockDetailsDto?>
                    presentFields = presentFields or 0x00000020
                }

                6 -> {
                    // Like stockDetails, only the List type is checked; the Long? element type is
                    // not.
                    productIds = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StockMessageSerializer[6]!!.value,
                        productIds
                    ) as? List<Long?>
                    presentFields = presentFields or 0x00000040
                }

                7 -> {
                    // isAnyItemLeft is the last element and sets 0x80.
                    isAnyItemLeft = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        Boolean.serializer(),
                        isAnyItemLeft
                    ) as? Boolean
                    presentFields = presentFields or 0x00000080
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the object only after DECODE_DONE, so every element has been read before the
        // constructor call.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, ahead of the eight element values.
        return StockMessage(
            presentFields, headerText, headerDetailText, infoText, infoHTMLText,
            alertInStock, stockDetails, productIds, isAnyItemLeft
        )
    }

    /**
     * Writes the elements in index order, taking the list serializers from the same entries that
     * deserialize uses.
     */
    override fun serialize(encoder: Encoder, value: StockMessage) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val StockMessageSerializer = StockMessage.serializers
        // Elements 0 to 6 are written when non-null or when the format asks for defaults. For
        // example, with defaults off a null infoText is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.headerText != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0,
                String.serializer(), value.headerText
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.headerDetailText != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                String.serializer(), value.headerDetailText
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.infoText != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2,
                String.serializer(), value.infoText
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.infoHTMLText != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3,
                String.serializer(), value.infoHTMLText
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.alertInStock != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 4,
            Boolean.serializer(), value.alertInStock
        )
        // The serializer at entry 5 must agree with the one used for index 5 in deserialize, or
        // written lists could not be read back.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.stockDetails != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 5,
            StockMessageSerializer[5]!!.value, value.stockDetails
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.productIds != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 6,
                StockMessageSerializer[6]!!.value, value.productIds
            )
        // Unlike the other elements, this test is value != false. So with defaults off, true and
        // null are both written, and only false is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.isAnyItemLeft != false) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 7,
            Boolean.serializer(), value.isAnyItemLeft
        )
        // Closes the object after the eighth element.
        compositeEncoder.endStructure(descriptor)
    }
}
