package productsource

import com.lcw.feature.precheckout.data.service.ProductListService
import javax.inject.Provider
import productmapping.ProductListMapper
import repository.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

/**
 * What a product list request is made with (MultiActionSuspendLambda kind 10): the service, the JSON format its query is signed with and the personalization settings;
 * and the mapper its answers are shown by (SuspendBlock kind 12).
 */
class ProductListDataSource(
    val serviceProvider: Provider<ProductListService>,
    val json: Json,
    val configProvider: ListConfigProvider,
) : BaseRepository() {
    val mapper = ProductListMapper()

    /** The dispatcher its searches run on (CheckoutCoroutine kind 17). */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
