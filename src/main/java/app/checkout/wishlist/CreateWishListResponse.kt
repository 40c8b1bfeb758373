/*
 * Response for wish list creation that extends BaseResponse; it passes status up and adds the
 * created wish list, a URL and info messages. Equality, hashing and the string form use only these
 * three added fields.
 */
package app.checkout.wishlist

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import result.ErrorDetail

@Serializable(with = CreateWishListResponseSerializer::class)
class CreateWishListResponse(
    status: ResponseStatus? = null,
    val createWishList: CreateWishListDto? = null,
    val wishListUrl: String? = null,
    val infoMessages: ArrayList<ErrorDetail>? = null
) : BaseResponse(status) {

    // The status is held by BaseResponse and takes no part in equality or the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateWishListResponse) return false
        if (createWishList != other.createWishList) return false
        if (wishListUrl != other.wishListUrl) return false
        if (infoMessages != other.infoMessages) return false
        return true
    }

    /**
     * Folds the three fields with factor 31 and treats null as 0; with only wishListUrl = "a", the
     * result is (0*31+97)*31+0 = 3007.
     */
    override fun hashCode(): Int {
        var result = createWishList?.hashCode() ?: 0
        result = result * 31 + (wishListUrl?.hashCode() ?: 0)
        result = result * 31 + (infoMessages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CreateWishListResponse(createWishList=$createWishList, wishListUrl=$wishListUrl, infoMessages=$infoMessages)"

    companion object {
        /**
         * The serializer uses entry 3 for infoMessages; indices 0 to 2 use serializers named
         * directly there.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ResponseStatus.serializer()) }
        )
    }
}
