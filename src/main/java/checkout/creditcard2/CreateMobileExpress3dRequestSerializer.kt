/*
 * Converts CreateMobileExpress3dRequest to and from any kotlinx.serialization format by hand. The
 * descriptor fixes seven element names and their indices 0 to 6. The deserialize, serialize and
 * childSerializers methods all address elements by those same indices. The deserialize and
 * serialize methods also depend on the data class's constructor order. The card details at index 0
 * are handed to CreditCardPaymentInfoSerializer, so its rules apply inside that element. The
 * file-level suppression lets the object implement the library's internal GeneratedSerializer
 * interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CreateMobileExpress3dRequestSerializer : GeneratedSerializer<CreateMobileExpress3dRequest> {

    /**
     * The serial name is this structure's identity in the descriptor, separate from the Kotlin
     * class name. Every element is optional, so any key may be absent and its property then stays
     * null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.CreateMobileExpress3dRequest") {
        element("creditCardPaymentInfo", CreditCardPaymentInfoSerializer.nullable.descriptor, isOptional = true)
        element("isPriteRixOrder", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("shoppingCartNetAmount", String.serializer().nullable.descriptor, isOptional = true)
        element("useLoyaltyPoint", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("shippingAddressId", Long.serializer().nullable.descriptor, isOptional = true)
        element("billingAddressId", Long.serializer().nullable.descriptor, isOptional = true)
        element("wishListId", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Lists the element serializers in descriptor index order; entry i must describe the same type
     * as element i, or the two views of the class disagree.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CreditCardPaymentInfoSerializer.nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): CreateMobileExpress3dRequest {
        // Every local starts at null, which is what an absent key leaves behind.
        var creditCardPaymentInfo: CreditCardPaymentInfo? = null
        var isPriteRixOrder: Boolean? = null
        var shoppingCartNetAmount: String? = null
        var useLoyaltyPoint: Boolean? = null
        var shippingAddressId: Long? = null
        var billingAddressId: Long? = null
        var wishListId: String? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            // Asks the format for the next present element until DECODE_DONE, and keys may arrive
            // in any order. For input {"wishListId":"w1","billingAddressId":5} the loop sees 6,
            // then 5, then stops, leaving the other five fields null.
            while (CompositeDecoder.DECODE_DONE != decodeElementIndex(descriptor).also { index = it }) {
                when (index) {
                    // A null in the input yields null even though the plain element serializer is
                    // passed. A repeated key overwrites the earlier value because each result is
                    // reassigned; the old value only goes in as previousValue.
                    0 -> creditCardPaymentInfo = decodeNullableSerializableElement(
                        descriptor, 0, CreditCardPaymentInfoSerializer, creditCardPaymentInfo
                    )

                    1 -> isPriteRixOrder = decodeNullableSerializableElement(
                        descriptor, 1, Boolean.serializer(), isPriteRixOrder
                    )

                    2 -> shoppingCartNetAmount = decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), shoppingCartNetAmount
                    )

                    3 -> useLoyaltyPoint = decodeNullableSerializableElement(
                        descriptor, 3, Boolean.serializer(), useLoyaltyPoint
                    )

                    4 -> shippingAddressId = decodeNullableSerializableElement(
                        descriptor, 4, Long.serializer(), shippingAddressId
                    )

                    5 -> billingAddressId = decodeNullableSerializableElement(
                        descriptor, 5, Long.serializer(), billingAddressId
                    )

                    6 -> wishListId = decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), wishListId
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure so the decoder moves past it; leaving it out would put the
            // parent's reading out of step.
            endStructure(descriptor)
        }

        // Arguments are positional and must follow the data class constructor order.
        return CreateMobileExpress3dRequest(
            creditCardPaymentInfo,
            isPriteRixOrder,
            shoppingCartNetAmount,
            useLoyaltyPoint,
            shippingAddressId,
            billingAddressId,
            wishListId
        )
    }

    override fun serialize(encoder: Encoder, value: CreateMobileExpress3dRequest) {
        encoder.beginStructure(descriptor).apply {
            // Destructuring uses component functions, so the order, not the local names, decides
            // which value goes to which index.
            val (creditCardPaymentInfo, isPriteRixOrder, shoppingCartNetAmount, useLoyaltyPoint,
                shippingAddressId, billingAddressId, wishListId) = value

            // A null field is written only when the format asks for defaults, since null is every
            // field's default. With Json's default settings, a request with only wishListId = "w1"
            // set encodes as {"wishListId":"w1"}.
            if (shouldEncodeElementDefault(descriptor, 0) || creditCardPaymentInfo != null)
                encodeNullableSerializableElement(descriptor, 0, CreditCardPaymentInfoSerializer, creditCardPaymentInfo)
            if (shouldEncodeElementDefault(descriptor, 1) || isPriteRixOrder != null)
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isPriteRixOrder)
            if (shouldEncodeElementDefault(descriptor, 2) || shoppingCartNetAmount != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), shoppingCartNetAmount)
            if (shouldEncodeElementDefault(descriptor, 3) || useLoyaltyPoint != null)
                encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), useLoyaltyPoint)
            if (shouldEncodeElementDefault(descriptor, 4) || shippingAddressId != null)
                encodeNullableSerializableElement(descriptor, 4, Long.serializer(), shippingAddressId)
            if (shouldEncodeElementDefault(descriptor, 5) || billingAddressId != null)
                encodeNullableSerializableElement(descriptor, 5, Long.serializer(), billingAddressId)
            if (shouldEncodeElementDefault(descriptor, 6) || wishListId != null)
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), wishListId)

            endStructure(descriptor)
        }
    }
}
