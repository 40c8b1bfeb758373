/*
 * Bundles startup data: guest session id, cart and favourite counts, customer id and model,
 * image-search setting, and an optional insider approval.
 */
package app.initialize

import app.login.model.Customer
import app.login.model.InsiderApproval
import app.login.model.ProductSearchConfirmationByImage

data class Initialize(
    val guestSessionId: String,
    val shoppingCartItemCount: Int,
    val favListItemCount: Int,
    val customerId: Long,
    val customer: Customer,
    val searchByImage: ProductSearchConfirmationByImage,
    val insiderApprovalModel: InsiderApproval?,
)
