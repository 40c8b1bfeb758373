/*
 * Card point reply that passes its status to BaseResponse and holds an optional CardPointInfo. It
 * is serialized by GetCardPointResponseSerializer.
 */
package checkout.creditcard2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = GetCardPointResponseSerializer::class)
data class GetCardPointResponse(
    override val status: ResponseStatus? = null,
    val cardPointInfo: CardPointInfo? = null
) : BaseResponse(status) {
    companion object
}
