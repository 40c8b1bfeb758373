package products

import com.lcw.feature.precheckout.data.service.SearchService
import javax.inject.Provider
import kotlinx.serialization.json.Json
import productsource.ListConfigProvider

/** What a product search is made with (MultiActionSuspendLambda kind 16): the service, the JSON format its query is signed with and the personalization settings. */
class ProductRepository(
    val searchServiceProvider: Provider<SearchService>,
    val json: Json,
    val configProvider: ListConfigProvider,
)
