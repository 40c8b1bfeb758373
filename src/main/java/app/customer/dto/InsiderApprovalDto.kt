/*
 * Optional approval flag with the time it was last updated.
 */
package app.customer.dto

import kotlinx.serialization.Serializable

@Serializable
data class InsiderApprovalDto(
    val isApproved: Boolean? = null,
    val updateDate: String? = null
)
