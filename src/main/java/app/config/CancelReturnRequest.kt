/*
 * Request body with an optional return id and email, both null by default, encoded through
 * CancelReturnRequestSerializer.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(
    with = CancelReturnRequestSerializer::class
)
data class CancelReturnRequest(
    @SerialName("returnId")
    val returnId: Long? = null,
    @SerialName("email")
    val email: String? = null
) {
    companion object {
    }
}
