/*
 * Converts a RegisterResponse to and from a structure of six optional, nullable elements: status
 * at index 0, then customer, the favourite and cart counts, the session token and the favourite
 * list id at 1 to 5. Encoding first hands the value to BaseResponse.writeSelf with the same
 * encoder and descriptor, then writes indices 1 to 5 itself, skipping nulls unless the format asks
 * for defaults. Decoding reads all six, status included, in any order. It then passes status to
 * the constructor, which forwards it to BaseResponse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.register2

import app.customer.dto.CustomerDto
import app.customer.dto.CustomerDtoSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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

internal object RegisterResponseSerializer : GeneratedSerializer<RegisterResponse> {
    /**
     * Element order gives the indices used in both methods. Status and customer use their own
     * serializers wrapped as nullable, so an explicit null decodes to null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.user.data.model.register.RegisterResponse") {
            element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
            element("customer", CustomerDtoSerializer.nullable.descriptor, isOptional = true)
            element("favListItemCount", Int.Companion.serializer().nullable.descriptor, isOptional = true)
            element("sessionToken", String.Companion.serializer().nullable.descriptor, isOptional = true)
            element("shoppingCartItemCount", Int.Companion.serializer().nullable.descriptor, isOptional = true)
            element("favoriteListId", Long.Companion.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Must list the same serializers in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            CustomerDtoSerializer.nullable,
            Int.Companion.serializer().nullable,
            String.Companion.serializer().nullable,
            Int.Companion.serializer().nullable,
            Long.Companion.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: RegisterResponse) {
        val enc = encoder.beginStructure(descriptor)

        // Runs before the subclass elements, so output stays in index order. Nothing else in
        // serialize writes index 0, so removing this call would drop the status from the encoded
        // response.
        BaseResponse.writeSelf(value, enc, descriptor)

        // With defaults off, a response whose only non-null properties are customer and
        // sessionToken writes just those two, after whatever writeSelf wrote.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.customer != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, CustomerDtoSerializer.nullable, value.customer)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.favListItemCount != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                2,
                Int.Companion.serializer().nullable,
                value.favListItemCount,
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.sessionToken != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.Companion.serializer().nullable, value.sessionToken)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.shoppingCartItemCount != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                4,
                Int.Companion.serializer().nullable,
                value.shoppingCartItemCount,
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.favoriteListId != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                5,
                Long.Companion.serializer().nullable,
                value.favoriteListId,
            )
        }
        enc.endStructure(descriptor)
    }

    /**
     * Loops over the keys present until DECODE_DONE. Missing keys stay null, and an index outside
     * 0 to 5 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RegisterResponse {
        var input: Int
        var done = false
        val dec = decoder.beginStructure(descriptor)

        var status: ResponseStatus? = null
        var customer: CustomerDto? = null
        var favListItemCount: Int? = null
        var sessionToken: String? = null
        var shoppingCartItemCount: Int? = null
        var favoriteListId: Long? = null

        while (!done) {
            input = dec.decodeElementIndex(descriptor)
            when (input) {
                CompositeDecoder.DECODE_DONE -> done = true

                // Status is read here, although serialize leaves writing it to the base class.
                0 -> status = dec.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer.nullable, status)

                1 -> customer = dec.decodeNullableSerializableElement(descriptor, 1, CustomerDtoSerializer.nullable, customer)

                2 -> favListItemCount = dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    Int.Companion.serializer().nullable,
                    favListItemCount,
                )

                3 -> sessionToken = dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.Companion.serializer().nullable,
                    sessionToken,
                )

                4 -> shoppingCartItemCount = dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    Int.Companion.serializer().nullable,
                    shoppingCartItemCount,
                )

                5 -> favoriteListId = dec.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    Long.Companion.serializer().nullable,
                    favoriteListId,
                )

                else -> throw UnknownFieldException(input)
            }
        }
        dec.endStructure(descriptor)
        // Status comes first, matching the constructor, which hands it to BaseResponse; the five
        // own properties follow in descriptor order.
        return RegisterResponse(status, customer, favListItemCount, sessionToken, shoppingCartItemCount, favoriteListId)
    }
}
