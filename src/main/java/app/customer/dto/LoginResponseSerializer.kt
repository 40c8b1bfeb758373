/*
 * Maps LoginResponse to and from a structured format by hand through kotlinx.serialization's
 * internal serializer types, with eight optional elements in a fixed index order. The descriptor,
 * childSerializers, deserialize and serialize all rely on that same order, so adding, removing or
 * moving an element means changing all four. Decoding collects each value into a local, builds the
 * data class after the structure ends, then sets status on its own. The Suppress annotation is
 * what lets this file reach the library's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.customer.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LoginResponseSerializer : GeneratedSerializer<LoginResponse> {
    /**
     * Every element is registered as optional, so input that lacks any key still decodes and
     * leaves that value null instead of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.login.LoginResponse", this, 8).apply {
            addElement("status", true)
            addElement("customer", true)
            addElement("favListItemCount", true)
            addElement("sessionToken", true)
            addElement("shoppingCartItemCount", true)
            addElement("favoriteListId", true)
            // The serial name differs from the property it fills: the key
            // productSearchConfirmationByImage is read into, and written from, searchByImage.
            addElement("productSearchConfirmationByImage", true)
            addElement("insiderApprovalModel", true)
        }

    /**
     * Position n in this array is the serializer for descriptor element n, and the nullable
     * wrappers match the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ResponseStatus.serializer().nullable,
            CustomerDto.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            ProductSearchConfirmationByImageDto.serializer().nullable,
            InsiderApprovalDto.serializer().nullable
        )

    override fun deserialize(input: Decoder): LoginResponse =
        input.beginStructure(descriptor).run {
            var status: ResponseStatus? = null
            var customer: CustomerDto? = null
            var favListItemCount: Int? = null
            var sessionToken: String? = null
            var shoppingCartItemCount: Int? = null
            var favoriteListId: Long? = null
            var productSearchConfirmationByImage: ProductSearchConfirmationByImageDto? = null
            var insiderApprovalModel: InsiderApprovalDto? = null
            // This flag shadows the Decoder parameter named input; inside run the decoder is
            // reached only through the receiver, so the loop never needs that parameter.
            var input = true
            while (input) {
                // Keys may arrive in any order and each is reported by its descriptor index; keys
                // that never appear leave their local null, -1 ends the loop, and any index
                // outside 0..7 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> input = false
                    0 -> status = decodeNullableSerializableElement(descriptor, 0, ResponseStatus.serializer(), status)
                    1 -> customer = decodeNullableSerializableElement(descriptor, 1, CustomerDto.serializer(), customer)
                    2 -> favListItemCount = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), favListItemCount)
                    3 -> sessionToken = decodeNullableSerializableElement(descriptor, 3, String.serializer(), sessionToken)
                    4 -> shoppingCartItemCount = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), shoppingCartItemCount)
                    5 -> favoriteListId = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), favoriteListId)
                    6 -> productSearchConfirmationByImage = decodeNullableSerializableElement(descriptor, 6, ProductSearchConfirmationByImageDto.serializer(), productSearchConfirmationByImage)
                    7 -> insiderApprovalModel = decodeNullableSerializableElement(descriptor, 7, InsiderApprovalDto.serializer(), insiderApprovalModel)
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the object is built, so the decoder is finished with
            // it before the result is returned.
            endStructure(descriptor)
            // status is held by the base response, not by the data class properties
            LoginResponse(customer, favListItemCount, sessionToken, shoppingCartItemCount, favoriteListId, productSearchConfirmationByImage, insiderApprovalModel)
                .apply { this.status = status }
        }

    override fun serialize(output: Encoder, value: LoginResponse) =
        output.beginStructure(descriptor).run {
            // Nothing below writes index 0, so status reaches the output only through whatever
            // BaseResponse.writeSelf writes for the base class.
            BaseResponse.writeSelf(value, this, descriptor)
            with(value) {
                // Each element is written when it is non-null or when the format asks for
                // defaults; for example, customer = null with defaults off leaves the key out, and
                // decoding that output gives null again.
                if (shouldEncodeElementDefault(descriptor, 1) || customer != null)
                    encodeNullableSerializableElement(descriptor, 1, CustomerDto.serializer(), customer)
                if (shouldEncodeElementDefault(descriptor, 2) || favListItemCount != null)
                    encodeNullableSerializableElement(descriptor, 2, Int.serializer(), favListItemCount)
                if (shouldEncodeElementDefault(descriptor, 3) || sessionToken != null)
                    encodeNullableSerializableElement(descriptor, 3, String.serializer(), sessionToken)
                if (shouldEncodeElementDefault(descriptor, 4) || shoppingCartItemCount != null)
                    encodeNullableSerializableElement(descriptor, 4, Int.serializer(), shoppingCartItemCount)
                if (shouldEncodeElementDefault(descriptor, 5) || favoriteListId != null)
                    encodeNullableSerializableElement(descriptor, 5, Long.serializer(), favoriteListId)
                if (shouldEncodeElementDefault(descriptor, 6) || searchByImage != null)
                    encodeNullableSerializableElement(descriptor, 6, ProductSearchConfirmationByImageDto.serializer(), searchByImage)
                if (shouldEncodeElementDefault(descriptor, 7) || insiderApprovalModel != null)
                    encodeNullableSerializableElement(descriptor, 7, InsiderApprovalDto.serializer(), insiderApprovalModel)
                endStructure(descriptor)
            }
        }
}
