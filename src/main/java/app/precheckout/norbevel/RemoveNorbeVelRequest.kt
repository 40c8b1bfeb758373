/*
 * Request body holding two optional Long ids, both null by default, encoded by
 * RemoveNorbeVelRequestSerializer.
 */
package app.precheckout.norbevel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RemoveNorbeVelRequestSerializer::class)
data class RemoveNorbeVelRequest(
    @SerialName("customerId") val customerId: Long? = null,
    @SerialName("optionId") val optionId: Long? = null
)
