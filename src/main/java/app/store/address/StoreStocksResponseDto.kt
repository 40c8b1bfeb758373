package app.store.address

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The inherited status field is serialized first but is not part of equals, hashCode or toString.
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.StoreStocksResponseDto")
data class StoreStocksResponseDto(
    val storeStockList: List<StoreDto>? = null,
    val searchInStoreInfoMessage: String? = null
) : BaseResponse()
