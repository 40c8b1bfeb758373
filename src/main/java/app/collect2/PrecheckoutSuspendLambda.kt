/*
 * Suspend helpers that each produce one result value: most run a repository or data source call
 * inside withContext on that object's dispatcher and emit the result to a FlowCollector.
 * loadCombineList builds a filtered list request, runs it on IO and re-wraps the response data
 * through the service mapper. combineListRequest turns an HTTP response into Success, RetryResult
 * or ApiFailure by status code. collectIndexedFlow forwards one of several flows into a shared
 * channel, and a shared counter decides which collector closes the channel.
 */
package app.collect2

import app.auth2.PasswordRepository
import app.channel.ChannelUtils
import app.checkout.address3.ServiceBinder
import app.collector.IndexedCollector
import app.coroutines4.CoroutineTask
import app.errors.ErrorHandler
import app.favorite.FavoriteListSortItem
import app.favoriteactions.FavoriteItemCall
import app.favoriteactions.ResponseErrorAction
import checkout.address2.CollectionActionContinuation
import app.holder.RepositoryHolder
import app.listing.FavoriteListUseCase
import app.network.ErrorModel
import app.repository.FavoriteRepository
import app.repositorycall.FavoriteRepositoryCall
import app.usecase.FavoriteUseCase
import com.lcw.feature.precheckout.data.service.CombineListService
import favorite.model.FavoriteListSortItemDto
import favorite.model.GetFavoriteListRequest
import favorite.model.GetFavoriteListResponse
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import result.ApiFailure
import result.Failure
import result.RetryResult
import result.Success

suspend fun fetchInvoiceHeader(
    collector: FlowCollector<Any?>,
    state: InvoiceHeaderState,
    scopeId: Int
) {
    val dataSource = state.dataSource
    // The result is emitted unchanged, whether it is a success or a failure value.
    collector.emit(withContext(dataSource.dispatcher, CoroutineTask(dataSource, scopeId, null, 20)))
}

suspend fun loadCombineList(
    list: List<FavoriteListSortItem>,
    sortId: Int,
    bucket: String,
    service: PasswordRepository
): Any? {
    val mapper = service.mapper
    val items = list.map { item ->
        FavoriteListSortItemDto(
            item.selected, item.sortType, item.id, item.key, item.label, item.value
        )
    }
    // Only selected items with a valid id are sent
    val selectedItems = items.filter { dto ->
        val id = dto.id
        // Only dtos with a non-null id other than -1 and selected exactly true are kept. For ids 5
        // (selected), -1 (selected) and 7 (not selected), only 5 is sent.
        id != null && id != -1L && dto.selected == true
    }
    val request = GetFavoriteListRequest(20, sortId, selectedItems, bucket)
    val result = withContext(
        Dispatchers.IO,
        CollectionActionContinuation(service, null, service, request, 15)
    )
    // Success and RetryResult keep their kind, but their data becomes the mapper's output for the
    // response's data field. RetryResult also keeps its detail. Both failure types pass through
    // unchanged, and any other type throws.
    return when (result) {
        is Success -> Success(mapper.map((result.data as GetFavoriteListResponse?)?.data))
        is RetryResult -> RetryResult(
            mapper.map((result.data as GetFavoriteListResponse?)?.data),
            result.detail
        )
        is ApiFailure, is Failure -> result
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun combineListRequest(
    handler: ErrorHandler,
    binder: ServiceBinder,
    bucket: String,
    sortId: Int
): Any? {
    // The outer catch covers the getCombineList call itself. Its handler's return value becomes
    // the result.
    return try {
        val response = (binder.api as CombineListService).getCombineList(bucket, sortId, 20)
        // An exception while reading the response gives an ApiFailure built from the body status,
        // with null fields when the body or status is missing.
        try {
            if (!response.isSuccessful) {
                return ErrorMapper.fromUnsuccessful(response)
            }
            // An unsuccessful response or a missing body returns early through ErrorMapper, so the
            // status switch is skipped.
            val body = response.body() ?: return ErrorMapper.fromEmptyBody(response)
            val status = body.status
            // A null status falls to the else branch and gives an ApiFailure whose message and
            // code are both null.
            when (status?.code) {
                200 -> Success(body)
                // Status codes that still deliver the body together with an error action
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                    RetryResult(body, ResponseErrorAction(body, 18))
                2010 -> RetryResult(body, ResponseErrorAction(body, 19))
                2050 -> {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    ApiFailure(error)
                }
                else -> {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    ApiFailure(error)
                }
            }
        } catch (e: Exception) {
            val error = ErrorModel()
            error.message = response.body()?.status?.message
            error.code = response.body()?.status?.code
            ApiFailure(error)
        }
    } catch (e: Exception) {
        handler.handle(e)
    }
}

suspend fun collectIndexedFlow(
    flows: Array<Flow<Any?>>,
    index: Int,
    counter: AtomicInteger,
    channel: Channel<Any?>
) {
    try {
        // Each value goes to the channel through an IndexedCollector tagged with this flow's
        // index.
        flows[index].collect(IndexedCollector(channel, index))
    } finally {
        // The last finished flow closes the channel
        if (counter.decrementAndGet() == 0) {
            ChannelUtils.close(channel)
        }
    }
}

suspend fun fetchContactsByOrder(
    collector: FlowCollector<Any?>,
    holder: RepositoryHolder,
    count: Int,
    id: Int?
) {
    // The cast throws ClassCastException if the holder's repository is not a FavoriteRepository.
    val repository = holder.repository as FavoriteRepository
    collector.emit(
        withContext(repository.dispatcher, FavoriteRepositoryCall(count, id, repository, null, 6))
    )
}

suspend fun fetchBySource(
    collector: FlowCollector<Any?>,
    useCase: FavoriteUseCase,
    count: Int,
    source: String
) {
    val repository = useCase.repository as FavoriteRepository
    collector.emit(withContext(repository.dispatcher, FavoriteItemCall(count, source, repository, null)))
}

suspend fun fetchByKind(
    collector: FlowCollector<Any?>,
    useCase: FavoriteListUseCase,
    count: Int,
    source: String
) {
    val repository = useCase.repository as FavoriteRepository
    // Unlike fetchBySource, source is passed before count here, so a different FavoriteItemCall
    // constructor is chosen.
    collector.emit(withContext(repository.dispatcher, FavoriteItemCall(source, count, repository, null)))
}

suspend fun fetchWithProvider(
    collector: FlowCollector<Any?>,
    useCase: FavoriteListUseCase,
    count: Int,
    source: String
) {
    val repo = useCase.repository as PasswordRepository
    // Unlike the other helpers, this runs on the repository's scope rather than its dispatcher.
    val result = withContext(repo.scope, FavoriteRepositoryCall(count, source, repo, null, 7))
    // Only successful results are emitted
    if (result is Success) {
        collector.emit(result)
    }
}
