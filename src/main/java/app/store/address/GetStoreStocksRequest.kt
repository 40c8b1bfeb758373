/*
 * Request body naming a city, a product and a list of counties, none of them nullable.
 */
package app.store.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The product id is encoded under the key urunId rather than its property name.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.GetStoreStocksRequest")
data class GetStoreStocksRequest(
    @SerialName(value = "cityId")
    val cityId: Long,
    @SerialName(value = "countyList")
    val countyList: List<CountyDto>,
    @SerialName(value = "urunId")
    val productId: Long
)
