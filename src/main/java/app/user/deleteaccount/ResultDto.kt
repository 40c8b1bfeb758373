/*
 * An optional anonymized flag plus an optional nested CustomerAnonymizeResultStatus.
 */
package app.user.deleteaccount

import kotlinx.serialization.Serializable

@Serializable
data class ResultDto(
    val isAnonymized: Boolean? = null,
    val resultStatus: CustomerAnonymizeResultStatus? = null
)
