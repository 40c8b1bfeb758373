/*
 * Converts CompleteMasterPassRequest to and from kotlinx.serialization elements, using a fixed
 * descriptor with five elements. deserialize takes elements in whatever order the decoder yields
 * them and records each index it reads in a bit mask. It fails unless elements 0 and 1 were both
 * seen. serialize always writes elements 0 and 1, and writes elements 2 to 4 only when they are
 * non-null or the format asks for defaults. The same element indices are used in the descriptor,
 * childSerializers, deserialize and serialize, so all four must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CompleteMasterPassRequestSerializer : GeneratedSerializer<CompleteMasterPassRequest> {
    /**
     * Holds one serializer per element, in descriptor index order. Each one is nullable because
     * every property of the request is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        MasterPassPaymentInfoSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable
    )

    /**
     * Declares five elements in constructor order. The second argument of addElement marks the
     * element as optional, so only isPriteRixOrder and masterPassPaymentInfo are required when
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.creditcard.CompleteMasterPassRequest", this, 5
    ).also { descriptor ->
        descriptor.addElement("isPriteRixOrder", false)
        descriptor.addElement("masterPassPaymentInfo", false)
        // Elements 2 to 4 are optional, and they match the properties whose default is null.
        descriptor.addElement("shippingAddressId", true)
        descriptor.addElement("billingAddressId", true)
        descriptor.addElement("wishListId", true)
    }

    /**
     * Reads each element into a local that starts as null, then builds the request only after the
     * required-field check has passed.
     */
    override fun deserialize(decoder: Decoder): CompleteMasterPassRequest {
        val decBase = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read. For example, reading only isPriteRixOrder
        // and shippingAddressId gives 0b101.
        var i = 0
        var isPriteRixOrder: Boolean? = null
        var masterPassPaymentInfo: MasterPassPaymentInfo? = null
        var shippingAddressId: Long? = null
        var billingAddressId: Long? = null
        var wishListId: String? = null
        while (true) {
            when (val decIndex = decBase.decodeElementIndex(descriptor)) {
                // The loop ends when the decoder reports DECODE_DONE. Each numbered case handles
                // one descriptor index.
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The current value is passed as the previous value, so a repeated key decodes
                    // again and simply sets the same mask bit again.
                    isPriteRixOrder =
                        decBase.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isPriteRixOrder)
                            .also { i = i or 0b00000001 }
                }
                1 -> {
                    masterPassPaymentInfo = decBase.decodeNullableSerializableElement(
                        descriptor, 1, MasterPassPaymentInfoSerializer,
                        masterPassPaymentInfo
                    ).also { i = i or 0b00000010 }
                }
                2 -> {
                    shippingAddressId =
                        decBase.decodeNullableSerializableElement(descriptor, 2, LongSerializer, shippingAddressId).also {
                            i =
                                i or 0b00000100
                        }
                }
                3 -> {
                    billingAddressId =
                        decBase.decodeNullableSerializableElement(descriptor, 3, LongSerializer, billingAddressId).also {
                            i =
                                i or 0b00001000
                        }
                }
                4 -> {
                    wishListId = decBase.decodeNullableSerializableElement(descriptor, 4, StringSerializer, wishListId).also {
                        i = i or 0b00010000
                    }
                }
                else -> throw UnknownFieldException(decIndex)
            }
        }
        decBase.endStructure(descriptor)
        // isPriteRixOrder and masterPassPaymentInfo must both be present
        if ((i and 0b00000011) != 0b00000011) {
            // Compares the seen mask with the required mask 0b11. For example, i = 0b101 means
            // elements 0 and 2 were read but element 1 was not, so this throws and uses the
            // descriptor to name the missing field.
            throwMissingFieldException(i, 0b00000011, descriptor)
        }
        // Optional keys that were absent are still null here, which matches the constructor
        // defaults.
        return CompleteMasterPassRequest(
            isPriteRixOrder,
            masterPassPaymentInfo,
            shippingAddressId,
            billingAddressId,
            wishListId
        )
    }

    /**
     * Elements 0 and 1 are written even when null. A null required field therefore still appears
     * as a key, and reading it back passes the missing-field check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: CompleteMasterPassRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)
        with(value) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isPriteRixOrder)
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, MasterPassPaymentInfoSerializer, masterPassPaymentInfo)
            // Elements 2 to 4 are written only when shouldEncodeElementDefault(descriptor, 2) is true or the value is
            // non-null. Otherwise the key is left out and decoding gives null.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || shippingAddressId != null) compositeOutput.encodeNullableSerializableElement(
                descriptor, 2, LongSerializer, shippingAddressId
            )
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || billingAddressId != null) compositeOutput.encodeNullableSerializableElement(
                descriptor, 3, LongSerializer, billingAddressId
            )
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || wishListId != null) compositeOutput.encodeNullableSerializableElement(
                descriptor, 4, StringSerializer, wishListId
            )
        }
        compositeOutput.endStructure(descriptor)
    }
}
