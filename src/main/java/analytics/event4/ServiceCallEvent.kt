package analytics.event4

import kotlinx.serialization.Serializable

/** A call of one of the shop's services, with what went out and came back. */
@Serializable
data class ServiceCallEvent(
    val time: Long,
    val serviceName: String?,
    val serviceMethod: String?,
    val customerId: String,
    val culture: String,
    val request: String?,
    val response: String?,
) : EvamEvent()
