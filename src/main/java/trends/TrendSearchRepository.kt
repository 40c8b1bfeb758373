package trends

import com.lcw.feature.precheckout.data.service.SearchService
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The trend searches' source: the search service (by the field name the merged search repository
 * gives it) and the [dispatcher] its calls run on.
 */
class TrendSearchRepository @Inject constructor(
    val productDetailServiceProvider: Provider<SearchService>,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
