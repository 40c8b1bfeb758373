/*
 * Response that extends BaseResponse, handing status up to it, and adds a nullable list of card
 * images; GetBankCardImagesResponseSerializer handles its encoding.
 */
package app.masterpass.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetBankCardImagesResponseSerializer::class)
class GetBankCardImagesResponse(
    status: ResponseStatus?,
    val bankCardImages: List<BankCardImagesDTO>?
) : BaseResponse(status) {

    /**
     * Equality and hashCode compare only bankCardImages, so two responses with different status
     * but equal lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetBankCardImagesResponse) {
            return false
        }
        return bankCardImages == other.bankCardImages
    }

    override fun hashCode(): Int {
        return bankCardImages?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetBankCardImagesResponse(bankCardImages=$bankCardImages)"
    }

    companion object {
        /**
         * Indexed like the descriptor: slot 0 (status) is null because status uses
         * ResponseStatusSerializer directly, and slot 1 holds the list serializer.
         */
        val serializers: Array<Lazy<KSerializer<List<BankCardImagesDTO>>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(BankCardImagesDTOSerializer)
            }
        )
    }
}
