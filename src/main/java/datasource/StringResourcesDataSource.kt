package datasource

import apierrors.ApiErrorHandler
import kotlinx.coroutines.CoroutineDispatcher
import services.StringResourcesService

/** The texts' API as a remote data source: the service that loads them and the handler of a request that could not be made. */
class StringResourcesDataSource(
    val service: StringResourcesService,
    val errorHandler: ApiErrorHandler,
    dispatcher: CoroutineDispatcher,
) : RemoteDataSource(dispatcher)
