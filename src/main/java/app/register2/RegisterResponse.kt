package app.register2

import app.customer.dto.CustomerDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Not a data class because status goes to BaseResponse; equality, hashing and toString are written
 * out below.
 */
@Serializable(with = RegisterResponseSerializer::class)
internal class RegisterResponse(
    status: ResponseStatus? = null,
    val customer: CustomerDto? = null,

    /**
     * This field holds the information for the count of items which is added to the customers favourite collection list.
     */
    val favListItemCount: Int? = null,

    /**
     * Key that identifies a session.
     */
    val sessionToken: String? = null,

    /**
     * This field holds the information for the count of items which is added to the customers shopping cart .
     */
    val shoppingCartItemCount: Int? = null,

    /**
     * Identifier of the favorite list.
     */
    val favoriteListId: Long? = null,
): BaseResponse(status) {

    // The status held by the base response takes no part in equality or the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterResponse) return false
        return customer == other.customer &&
            favListItemCount == other.favListItemCount &&
            sessionToken == other.sessionToken &&
            shoppingCartItemCount == other.shoppingCartItemCount &&
            favoriteListId == other.favoriteListId
    }

    /**
     * Uses the same five fields as equals, leaving status out, so two responses differing only in
     * status hash equally. Nulls count as 0; e.g. all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = customer?.hashCode() ?: 0
        result = 31 * result + (favListItemCount?.hashCode() ?: 0)
        result = 31 * result + (sessionToken?.hashCode() ?: 0)
        result = 31 * result + (shoppingCartItemCount?.hashCode() ?: 0)
        result = 31 * result + (favoriteListId?.hashCode() ?: 0)
        return result
    }

    /**
     * Status is omitted to match equals.
     */
    override fun toString(): String =
        "RegisterResponse(customer=$customer, favListItemCount=$favListItemCount, sessionToken=$sessionToken, " +
            "shoppingCartItemCount=$shoppingCartItemCount, favoriteListId=$favoriteListId)"
}
