package app.shop.model

import kotlinx.serialization.Serializable

/**
 * The body of VelneRioService.getDsBundleVelneRioProducts: the shopper's profile hash and the
 * option whose bundle is asked for, under the keys of the older request of the same name.
 */
@Serializable
data class DsVelneRioRequest(
    val shopperProfileHash: String,
    val optionId: String
)
