package favorite.collection.model

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// "status" is inherited from BaseResponse and serialized before the fields below
@Serializable
@SerialName("com.lcw.feature.favorite.data.model.collection.CollectionOptionResponse")
data class CollectionOptionResponse(
    val items: List<OptionDto>? = null,
    val totalCollectionOptionItemCount: Int? = null,
    val isItemsStillExist: Boolean? = null,
    val searchText: String? = null,
    val collectionName: String? = null,
    val collectionType: Int? = null,
    val responseStatus: Int? = null,
    @SerialName("notification")
    val notificationDto: NotificationDto? = null,
    val shareUrl: String? = null,
    val encodedShareUrl: String? = null
) : BaseResponse()
