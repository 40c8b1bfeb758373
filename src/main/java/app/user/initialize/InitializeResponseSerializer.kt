/*
 * Converts InitializeResponse to and from a structured format by hand, in the shape a
 * plugin-generated serializer takes. The descriptor fixes eight optional elements by index, and
 * childSerializers, deserialize and serialize all use the same indices 0 to 7 for the same fields.
 * Decoding fills local nullable variables key by key and builds the response once input ends.
 * Encoding leaves status to BaseResponse.writeSelf, then writes the other seven fields, skipping
 * nulls unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.initialize

import app.customer.dto.CustomerDto
import app.customer.dto.CustomerDtoSerializer
import app.customer.dto.InsiderApprovalDto
import app.customer.dto.ProductSearchConfirmationByImageDto
import app.customer.dto.ProductSearchConfirmationByImageDtoSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Serializer for the class [InitializeResponse]
 */
 object InitializeResponseSerializer : GeneratedSerializer<InitializeResponse> {
    /**
     * Each element's name is the key that is read and written, so element 6 travels as
     * productSearchConfirmationByImage while the Kotlin property is searchByImage; the true flag
     * marks every element optional, so input may omit any key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.initialize.InitializeResponse",this,8).apply{
            addElement("status",true)
            addElement("guestSessionId",true)
            addElement("shoppingCartItemCount",true)
            addElement("favListItemCount",true)
            addElement("customerId",true)
            addElement("customer",true)
            addElement("productSearchConfirmationByImage",true)
            addElement("insiderApprovalModel",true)
        }


    /**
     * The serializers are listed in element index order and each is nullable, matching the
     * nullable constructor parameters; reordering this list without reordering the descriptor
     * would pair keys with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            CustomerDtoSerializer.nullable,
            ProductSearchConfirmationByImageDtoSerializer.nullable,
            InsiderApprovalDto.serializer().nullable
        )
    }

    /**
     * Every field starts as null, so a key absent from the input stays null in the result; for
     * example {"guestSessionId":"g","shoppingCartItemCount":3} yields index 1, then index 2, then
     * DECODE_DONE, giving a response with cart count 3 and every other field null.
     */
    override fun deserialize(decoder: Decoder): InitializeResponse {
        var status: ResponseStatus? = null
        var guestSessionId: String? = null
        var cartItems: Int? = null
        var favItems: Int? = null
        var customerId: Long? = null
        var customer: CustomerDto? = null
        var searchByImage: ProductSearchConfirmationByImageDto? = null
        var insiderApproval: InsiderApprovalDto? = null


        val dec = decoder.beginStructure(descriptor)
        var more = true
        while (more) {
            // The decoder reports the next element by descriptor index in input order, not index
            // order; DECODE_DONE ends the loop, and any other index outside 0 to 7 throws
            // UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> status = dec.decodeNullableSerializableElement(descriptor, index, ResponseStatusSerializer, status)
                1 -> guestSessionId = dec.decodeNullableSerializableElement(descriptor, index, StringSerializer, guestSessionId)
                2 -> cartItems = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, cartItems)
                3 -> favItems = dec.decodeNullableSerializableElement(descriptor, index, IntSerializer, favItems)
                4 -> customerId = dec.decodeNullableSerializableElement(descriptor, index, LongSerializer, customerId)
                5 -> customer = dec.decodeNullableSerializableElement(descriptor, index, CustomerDtoSerializer, customer)
                6 -> searchByImage = dec.decodeNullableSerializableElement(
                    descriptor,
                    index,
                    ProductSearchConfirmationByImageDtoSerializer,
                    searchByImage
                )

                7 -> insiderApproval =
                    dec.decodeNullableSerializableElement(descriptor, index, InsiderApprovalDto.serializer(), insiderApproval)

                CompositeDecoder.DECODE_DONE -> more = false
                else -> throw UnknownFieldException(index)

            }
        }
        // endStructure follows the final decodeElementIndex call so the decoder closes the object
        // before the response is built.
        dec.endStructure(descriptor)

        // Arguments are positional and follow the constructor order, with status first, which is
        // also the descriptor's index order.
        return InitializeResponse(
            status,
            guestSessionId,
            cartItems,
            favItems,
            customerId,
            customer,
            searchByImage,
            insiderApproval
        )
    }

    override fun serialize(encoder: Encoder, value: InitializeResponse) {
        val output = encoder.beginStructure(descriptor)
        // Element 0, status, is not written in this method; BaseResponse.writeSelf is called with
        // the same output and descriptor before elements 1 to 7.
        BaseResponse.writeSelf(value, output, descriptor)
        with(value) {
            // Each element is written when output.shouldEncodeElementDefault is true or the value is non-null.
            // Otherwise the null value is left out, and deserialize reads a missing key back as
            // null.
            if (output.shouldEncodeElementDefault(descriptor, 1) || guestSessionId != null)
                output.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    StringSerializer,
                    guestSessionId
                )

            // A count of 0 is non-null, so it passes this check and is written; only a null count
            // can be skipped.
            if (output.shouldEncodeElementDefault(descriptor, 2) || shoppingCartItemCount != null)
                output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, shoppingCartItemCount)

            if (output.shouldEncodeElementDefault(descriptor, 3) || favListItemCount != null)
                output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, favListItemCount)

            if (output.shouldEncodeElementDefault(descriptor, 4) || customerId != null)
                output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, customerId)

            if (output.shouldEncodeElementDefault(descriptor, 5) || customer != null)
                output.encodeNullableSerializableElement(descriptor, 5, CustomerDtoSerializer, customer)

            if (output.shouldEncodeElementDefault(descriptor, 6) || searchByImage != null)
                output.encodeNullableSerializableElement(
                    descriptor,
                    6,
                    ProductSearchConfirmationByImageDtoSerializer,
                    searchByImage
                )

            if (output.shouldEncodeElementDefault(descriptor, 7) || insiderApprovalModel != null)
                // InsiderApprovalDto is handled through its generated serializer() here, just as
                // in childSerializers and deserialize, while the other objects use named
                // serializer objects.
                output.encodeNullableSerializableElement(descriptor, 7, InsiderApprovalDto.serializer(), insiderApprovalModel)

        }
        output.endStructure(descriptor)
    }

}
