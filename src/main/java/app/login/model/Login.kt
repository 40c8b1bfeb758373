/*
 * Groups a Customer with its session token, item counts, favourite list id, searchByImage and
 * InsiderApproval; no field has a default.
 */
package app.login.model

data class Login(
    val customer: Customer,
    val favListItemCount: Int,
    val sessionToken: String,
    val shoppingCartItemCount: Int,
    val favoriteListId: Long,
    val searchByImage: ProductSearchConfirmationByImage,
    val insiderApprovalModel: InsiderApproval
)
