/*
 * Wraps a customer validation result in a BaseResponse, which receives the seenFields mask and the
 * status; the result checks its own bit 2, which matches index 1 in its serializer.
 */
package customer.validation

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CheckAlreadyRegisteredCustomerResponseSerializer::class)
class CheckAlreadyRegisteredCustomerResponse(
    seenFields: Int,
    status: ResponseStatus?,
    customerValidationResult: CustomerValidationResultDto?
) : BaseResponse(seenFields, status) {

    // Stays null when the field was absent from the decoded input.
    @SerialName("customerValidationResult")
    val customerValidationResult: CustomerValidationResultDto? =
        if ((seenFields and 2) == 0) null else customerValidationResult

    /**
     * Equality and hashCode look only at customerValidationResult, so two responses with different
     * status values compare equal when their results match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckAlreadyRegisteredCustomerResponse) return false
        return customerValidationResult == other.customerValidationResult
    }

    override fun hashCode(): Int = customerValidationResult?.hashCode() ?: 0

    override fun toString(): String =
        "CheckAlreadyRegisteredCustomerResponse(customerValidationResult=$customerValidationResult)"
}
