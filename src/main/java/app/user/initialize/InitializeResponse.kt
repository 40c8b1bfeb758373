package app.user.initialize

import app.customer.dto.CustomerDto
import app.customer.dto.InsiderApprovalDto
import app.customer.dto.ProductSearchConfirmationByImageDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Class Representing the Response of Initialize Calls
 * @param status Response Status [ResponseStatus]
 * @property guestSessionId Guest session Id [String]
 * @property shoppingCartItemCount Total Items In Cart [Int]
 * @property favListItemCount Total Items In Favorite List (Wish List) [Int]
 * @property customerId Customer Id [Long]
 * @property customer Customer Info [CustomerDto]
 * @property searchByImage Product Search by Image [ProductSearchConfirmationByImageDto]
 * @property insiderApprovalModel Insider Approval Dto [InsiderApprovalDto]
 */

@Serializable(with = InitializeResponseSerializer::class)
class InitializeResponse(
      status: ResponseStatus? = null,
      val guestSessionId:String? = null,
      val shoppingCartItemCount:Int? = null,
      val favListItemCount:Int? = null,
      val customerId: Long? = null,
      val customer: CustomerDto? = null,
      val searchByImage : ProductSearchConfirmationByImageDto? = null,
      val insiderApprovalModel: InsiderApprovalDto? =null

): BaseResponse(status) {

    // status belongs to the base response and takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitializeResponse) return false
        return guestSessionId == other.guestSessionId &&
                shoppingCartItemCount == other.shoppingCartItemCount &&
                favListItemCount == other.favListItemCount &&
                customerId == other.customerId &&
                customer == other.customer &&
                searchByImage == other.searchByImage &&
                insiderApprovalModel == other.insiderApprovalModel
    }

    /**
     * This uses exactly the fields compared in equals, so equal objects hash alike. With only
     * shoppingCartItemCount = 1 and the rest null, the result is 1 * 31^5 = 28629151; with
     * everything null it is 0.
     */
    override fun hashCode(): Int {
        var result = guestSessionId?.hashCode() ?: 0
        result = 31 * result + (shoppingCartItemCount?.hashCode() ?: 0)
        result = 31 * result + (favListItemCount?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + (searchByImage?.hashCode() ?: 0)
        result = 31 * result + (insiderApprovalModel?.hashCode() ?: 0)
        return result
    }

    /**
     * status is left out here as in equals, so two responses that differ only in status print the
     * same text.
     */
    override fun toString(): String =
        "InitializeResponse(guestSessionId=$guestSessionId, shoppingCartItemCount=$shoppingCartItemCount, " +
                "favListItemCount=$favListItemCount, customerId=$customerId, customer=$customer, " +
                "searchByImage=$searchByImage, insiderApprovalModel=$insiderApprovalModel)"
}
