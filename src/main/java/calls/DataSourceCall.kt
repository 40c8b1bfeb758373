package calls

import app.checkout.flow.CheckoutLambda
import datasource.StringResourcesDataSource
import kotlinx.coroutines.CoroutineScope
import localdata.LocalDataSource
import resource.SuccessResource
import kotlin.coroutines.Continuation

/**
 * The texts' loads as the merged flow bodies run them in the data source's context (CheckoutLambda
 * kinds 4 and 28), each answering a Resource: kind 17 asks the texts' API (the request of
 * CheckoutLambda kind 20), any other kind reads the texts stored on the device.
 */
class DataSourceCall(
    private val dataSource: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        17 -> {
            val source = dataSource as StringResourcesDataSource
            CheckoutLambda(20, source.errorHandler, source.service).invoke(null)
        }
        else -> SuccessResource((dataSource as LocalDataSource).dao.getAll())
    }
}
