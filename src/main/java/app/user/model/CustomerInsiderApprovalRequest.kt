/*
 * Request body holding one optional approval flag, null when absent.
 */
package app.user.model

import kotlinx.serialization.Serializable

@Serializable
public data class CustomerInsiderApprovalRequest(
    val isApproved: Boolean? = null,
)
