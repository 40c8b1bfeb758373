package app.checkout.wishlist

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

// The response status is held and serialized by the base class.
@Serializable
data class PelsaBexResponse(
    val pelsaBex: PelsaBexDto? = null
): BaseResponse()
