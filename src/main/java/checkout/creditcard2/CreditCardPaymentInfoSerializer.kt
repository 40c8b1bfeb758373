/*
 * Converts CreditCardPaymentInfo to and from a kotlinx.serialization format, and also serves the
 * card element nested in CreateMobileExpress3dRequest. Its descriptor fixes eight optional
 * elements at indices 0 to 7. The decode loop, the encode calls and childSerializers all follow
 * that index order, while the final constructor call and the destructuring follow the data class's
 * parameter order. Decoding fills locals as elements arrive and then builds one instance; encoding
 * skips null fields unless the format wants defaults.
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
object CreditCardPaymentInfoSerializer : GeneratedSerializer<CreditCardPaymentInfo> {
    /**
     * Element order here sets the indices 0 to 7 used below; inserting a field means renumbering
     * every when branch and encode call after it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.CreditCardPaymentInfo") {
        element("creditCardTypeId", Long.serializer().nullable.descriptor, isOptional = true)
        element("creditCardNumber", String.serializer().nullable.descriptor, isOptional = true)
        element("cvvNumber", String.serializer().nullable.descriptor, isOptional = true)
        element("expirationMonth", String.serializer().nullable.descriptor, isOptional = true)
        element("expirationYear", String.serializer().nullable.descriptor, isOptional = true)
        element("nameOnCard", String.serializer().nullable.descriptor, isOptional = true)
        element("numberOfInstallments", Int.serializer().nullable.descriptor, isOptional = true)
        element("is3DSecure", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Must match the descriptor entry by entry; entry 6 is the Int serializer for
     * numberOfInstallments and entry 7 the Boolean for is3DSecure.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): CreditCardPaymentInfo {
        // Every local starts at null, so a card object with no keys decodes to
        // CreditCardPaymentInfo() with all eight fields null.
        var creditCardTypeId: Long? = null
        var creditCardNumber: String? = null
        var cvvNumber: String? = null
        var expirationMonth: String? = null
        var expirationYear: String? = null
        var nameOnCard: String? = null
        var numberOfInstallments: Int? = null
        var is3DSecure: Boolean? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            // Reads present elements in whatever order the input gives them until DECODE_DONE; any
            // index outside 0 to 7 ends decoding with UnknownFieldException.
            while (CompositeDecoder.DECODE_DONE != decodeElementIndex(descriptor).also { index = it }) {
                when (index) {
                    0 -> creditCardTypeId = decodeNullableSerializableElement(
                        descriptor, 0, Long.serializer(), creditCardTypeId
                    )

                    1 -> creditCardNumber = decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), creditCardNumber
                    )

                    2 -> cvvNumber = decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), cvvNumber
                    )

                    // Expiry month and year are kept as text with no parsing or range check, so an
                    // input of "05" stays "05" with its leading zero.
                    3 -> expirationMonth = decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), expirationMonth
                    )

                    4 -> expirationYear = decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), expirationYear
                    )

                    5 -> nameOnCard = decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), nameOnCard
                    )

                    // The count goes through Int.serializer(), so the format's own Int decoding
                    // decides what input it accepts.
                    6 -> numberOfInstallments = decodeNullableSerializableElement(
                        descriptor, 6, Int.serializer(), numberOfInstallments
                    )

                    7 -> is3DSecure = decodeNullableSerializableElement(
                        descriptor, 7, Boolean.serializer(), is3DSecure
                    )

                    else -> throw UnknownFieldException(index)
                }
            }
            // Must run after the loop so the decoder finishes this object before the caller reads
            // further.
            endStructure(descriptor)
        }
        // Arguments are positional; swapping two String fields here would compile and silently
        // exchange their values.
        return CreditCardPaymentInfo(
            creditCardTypeId,
            creditCardNumber,
            cvvNumber,
            expirationMonth,
            expirationYear,
            nameOnCard,
            numberOfInstallments,
            is3DSecure
        )
    }

    override fun serialize(encoder: Encoder, value: CreditCardPaymentInfo) {
        encoder.beginStructure(descriptor).apply {
            // The component order of the data class, not these names, decides which value lands on
            // which index.
            val (creditCardTypeId, creditCardNumber, cvvNumber, expirationMonth, expirationYear,
                nameOnCard, numberOfInstallments, is3DSecure) = value

            // Each element is written only if it is non-null or the format encodes defaults. With
            // Json's default settings, a card holding only nameOnCard and is3DSecure = true
            // produces just those two keys.
            if (shouldEncodeElementDefault(descriptor, 0) || creditCardTypeId != null)
                encodeNullableSerializableElement(descriptor, 0, Long.serializer(), creditCardTypeId)
            if (shouldEncodeElementDefault(descriptor, 1) || creditCardNumber != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), creditCardNumber)
            if (shouldEncodeElementDefault(descriptor, 2) || cvvNumber != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), cvvNumber)
            if (shouldEncodeElementDefault(descriptor, 3) || expirationMonth != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), expirationMonth)
            if (shouldEncodeElementDefault(descriptor, 4) || expirationYear != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), expirationYear)
            if (shouldEncodeElementDefault(descriptor, 5) || nameOnCard != null)
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), nameOnCard)
            if (shouldEncodeElementDefault(descriptor, 6) || numberOfInstallments != null)
                encodeNullableSerializableElement(descriptor, 6, Int.serializer(), numberOfInstallments)
            if (shouldEncodeElementDefault(descriptor, 7) || is3DSecure != null)
                encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), is3DSecure)

            // Ends the structure after all eight checks, whatever subset was written.
            endStructure(descriptor)
        }

    }
}
