package app.search.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The answer of a search by image: the products and filters found for the picture. Built by its
 * serializer; the bits of `seen` mark which elements were present.
 */
@Serializable(with = SearchProductByImageResponseSerializer::class)
class SearchProductByImageResponse(seen: Int, status: ResponseStatus?, result: SearchProductByImageDto?) :
    BaseResponse(seen, status) {

    val result: SearchProductByImageDto? = if (seen and 2 == 0) null else result
}
