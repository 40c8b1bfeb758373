package app.core

import app.store.address.GetCountiesRequest
import com.lcw.feature.product.data.service.StoreAddressService
import com.lcw.feature.product.domain.model.store.StoreCityUiModel
import javax.inject.Inject

/** The stores of one city: the counties that have a store, for the store stock screen's county choice. */
class StoreRepository @Inject constructor(private val storeAddressService: StoreAddressService) {

    suspend fun getStoresByCity(cityId: String): StoreCounties {
        val city = cityId.toLongOrNull()
        val response = storeAddressService.getStoreCounties(GetCountiesRequest(cityId = city, hasStore = true))
        val counties = response.body()?.storeCounties.orEmpty().map { county ->
            StoreCityUiModel(
                cityId = city ?: -1L,
                id = county.countyId ?: county.id ?: -1L,
                name = county.name.orEmpty(),
                selected = county.selected ?: false
            )
        }
        return StoreCounties(counties)
    }
}

/** A city's counties as the store stock screen lists them. */
data class StoreCounties(val counties: List<StoreCityUiModel>)
