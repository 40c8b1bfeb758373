package domain

import datasource.RemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A remote data source as the merged use-case lambda reads it (app.checkout.flows
 * .MultiStepSuspendLambda kinds 2 and 7): the service its calls go to and the mapper its slider
 * answers go through.
 */
open class CatalogUseCase(dispatcher: CoroutineDispatcher, val service: Any?, val mapper: Any?) : RemoteDataSource(dispatcher)
