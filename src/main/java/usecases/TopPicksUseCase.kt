package usecases

import datasource.RemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The basket's top-picks data source as the merged use-case lambda reads it (app.checkout.flows
 * .MultiStepSuspendLambda kind 5): the service its call goes to (requests.UseCaseRequestLambda kind
 * 3) and the mapper its answers go through.
 */
open class TopPicksUseCase(dispatcher: CoroutineDispatcher, val service: Any?, val mapper: Any?) : RemoteDataSource(dispatcher)
