/*
 * Describes one return reason by id and name, with three nullable flags for fault, customer
 * selectability and shipping sponsorship.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class ReturnReasonDto(
        val isCompanyFault: Boolean ?= null,
        val isSelectableByCustomer: Boolean ?= null,
        val isShippingSponsoredByCompany: Boolean ?= null,
        val reasonName: String ?= null,
        val returnReasonId: String ?= null
)
