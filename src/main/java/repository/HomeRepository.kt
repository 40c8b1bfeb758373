package repository

import app.basket.mapper.CheckoutModelMapper
import com.lcw.feature.checkout.data.service.AddressService
import com.lcw.feature.precheckout.data.service.HomeService
import dagger.Lazy
import kotlinx.serialization.json.Json

/**
 * The home data's services and mappers as the merged loads (app.remote.SuspendCallTask cases 5,
 * 10, 11 and 12) read them: the home service with the JSON that encodes its queries and the
 * mappers of its answers, and the address service whose pick points the pick point mapper maps.
 */
class HomeRepository(
    val homeService: Lazy<HomeService>,
    val addressService: Lazy<AddressService>,
    val json: Json,
    val mappers: HomeMappers,
    val pickPointMapper: CheckoutModelMapper,
)
