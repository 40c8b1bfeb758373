/*
 * BaseResponse subclass carrying the collections payload under the serial name
 * getCollectionsResponse.
 */
package favorite.collection.model

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCollectionListResponse(
    @SerialName("getCollectionsResponse")
    val getCollectionsDtoResponse: GetCollectionsDto? = null,
) : BaseResponse()
