package app.customer.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The wire format comes from LoginResponseSerializer, whose constructor call depends on the
 * parameter order used here.
 */
@Serializable(with = LoginResponseSerializer::class)
data class LoginResponse(
    val customer: CustomerDto? = null,
    val favListItemCount: Int? = null,
    val sessionToken: String? = null,
    val shoppingCartItemCount: Int? = null,
    val favoriteListId: Long? = null,
    val searchByImage: ProductSearchConfirmationByImageDto? = null,
    val insiderApprovalModel: InsiderApprovalDto? = null
) : BaseResponse() {
    // Kept outside the constructor so it takes no part in equals, hashCode and toString
    override var status: ResponseStatus? = null
}
