/*
 * Holds a decoded customer-detail response and passes the seen mask and status to BaseResponse.
 * Each of its four own fields is kept only when the decoder marked it in the mask. Equality,
 * hashing and the string form use those four fields and leave status out.
 */
package app.customer

import app.customer.dto.CustomerDto
import app.customer.dto.InsiderApprovalDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Reading and writing go through the hand-written serializer, so changes to the properties must
 * also be made to its descriptor, decode loop and encode steps.
 */
@Serializable(with = CustomerDetailResponseSerializer::class)
class CustomerDetailResponse(
    seen: Int,
    status: ResponseStatus?,
    customer: CustomerDto?,
    insiderApprovalModel: InsiderApprovalDto?,
    updateCustomerResponse: Int?,
    isPhoneNumberConfirmed: Boolean?
) : BaseResponse(seen, status) {

    // A field whose bit is missing from the seen mask was absent in the input and stays null.
    val customer: CustomerDto? = if ((seen and 0x2) == 0) null else customer
    /**
     * Bit 0x4 is set when the "insiderApproval" key was read, so a value passed in without that
     * bit is dropped here.
     */
    val insiderApprovalModel: InsiderApprovalDto? = if ((seen and 0x4) == 0) null else insiderApprovalModel
    val updateCustomerResponse: Int? = if ((seen and 0x8) == 0) null else updateCustomerResponse
    val isPhoneNumberConfirmed: Boolean? = if ((seen and 0x10) == 0) null else isPhoneNumberConfirmed

    /**
     * Status is not compared, so two responses with different statuses but equal payloads are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerDetailResponse) return false
        if (customer != other.customer) return false
        if (insiderApprovalModel != other.insiderApprovalModel) return false
        if (updateCustomerResponse != other.updateCustomerResponse) return false
        if (isPhoneNumberConfirmed != other.isPhoneNumberConfirmed) return false
        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, and a null counts as
     * 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = customer?.hashCode() ?: 0
        result = result * 31 + (insiderApprovalModel?.hashCode() ?: 0)
        result = result * 31 + (updateCustomerResponse?.hashCode() ?: 0)
        result = result * 31 + (isPhoneNumberConfirmed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CustomerDetailResponse(customer=" + customer + ", insiderApprovalModel=" + insiderApprovalModel +
            ", updateCustomerResponse=" + updateCustomerResponse +
            ", isPhoneNumberConfirmed=" + isPhoneNumberConfirmed + ")"
}
