package precheckout

import kotlinx.serialization.Serializable

/**
 * What the super-app menu is asked for: the super app, the customer and the region, and the
 * session; sent JSON-encoded in the menu request's q parameter.
 */
@Serializable
data class SuperAppMenuRequest(
    val superAppId: Long,
    val customerId: Long?,
    val regionId: Long,
    val sessionToken: String?,
)
