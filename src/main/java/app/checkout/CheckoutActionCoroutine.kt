/*
 * Dispatches on caseIndex to one of six suspend blocks that share untyped constructor fields. Each
 * block casts label, firstArg, secondArg or extraA to the type it needs, so a caller must pass
 * matching objects or the cast throws ClassCastException. Blocks 0, 4 and the default emit into
 * the FlowCollector given as receiver, while blocks 1 to 3 return an ApiResult. The two
 * address-service calls go through handleResponse, and any exception they throw is handed to
 * BaseRepository.reportUnexpected.
 */
package app.checkout

import app.checkout.data.CheckoutDependencies
import app.checkout.address3.CheckoutRepository
import app.favorite.domain.FavoriteToggleUseCase
import app.list.data.ListUpdateRepository
import app.list.domain.ListUpdateUseCase
import app.network.ErrorModel
import app.network.model.BaseResponse
import app.remote.ReturnStoreAddressUseCase
import app.repository.BaseRepository
import result.ErrorDetail
import checkout.address.StoresRequest
import checkout.address.CustomerReturnStoreAddressRequest
import checkout.paymentcomplete.PaymentCompleteResponse
import com.lcw.feature.checkout.data.service.AddressService
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import result.ApiResult
import result.Failure
import result.ApiFailure
import result.Success
import result.RetryResult
import retrofit2.Response

// Suspend blocks behind the checkout, address, list and favorite flows; caseIndex picks the block.

class CheckoutActionCoroutine(
    private val caseIndex: Int,
    private val label: Any?,
    private val primaryId: Long,
    private val secondaryId: Long,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val extraA: Any?,
) {
    /**
     * Any caseIndex outside 0 to 4, including a negative one, reaches toggleFavorite. Blocks 1 to
     * 3 ignore receiver, so it may be null for them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> emitReturnStoreAddress(receiver as FlowCollector<Any?>)
        1 -> storesLookup()
        2 -> saveReturnStoreAddress()
        3 -> checkoutSuspend()
        4 -> emitListUpdate(receiver as FlowCollector<Any?>)
        else -> toggleFavorite(receiver as FlowCollector<Any?>)
    }

    suspend fun emitReturnStoreAddress(collector: FlowCollector<Any?>) {
        // The save runs on the use case's own dispatcher, and its result, whatever its type, is
        // emitted once. primaryId and secondaryId go in first and fourth position, around the text
        // and a fixed false.
        val dependencies = (firstArg as ReturnStoreAddressUseCase).dependencies
        val text = secondArg as String?
        collector.emit(
            withContext(dependencies.dispatcher) {
                dependencies.saveCustomerReturnStoreAddress(primaryId, text, false, secondaryId)
            },
        )
    }

    suspend fun checkoutSuspend(): ApiResult {
        val handler = label as CheckoutRepository
        // VelneRioSource is given as the withContext block, so it runs on Dispatchers.IO with the
        // repository in both handler positions. Its result must be an ApiResult or the cast
        // throws.
        val remote = withContext(
            Dispatchers.IO,
            VelneRioSource(
                handler,
                handler,
                secondArg as String?,
                extraA as String?,
                firstArg as String?,
                primaryId,
                secondaryId,
            ),
        ) as ApiResult
        val mapper = handler.mapper
        // Success and RetryResult payloads must be PaymentCompleteResponse and are mapped with the
        // repository's mapper, and a RetryResult keeps its original detail. Both failure kinds
        // pass through unchanged.
        return when (remote) {
            is Success -> Success(mapper.toPaymentComplete(remote.value as PaymentCompleteResponse))
            is RetryResult -> RetryResult(mapper.toPaymentComplete(remote.value as PaymentCompleteResponse), remote.detail)
            is Failure, is ApiFailure -> remote
        }
    }

    suspend fun storesLookup(): ApiResult = try {
        // The service is fetched from the provider on each call, and a failing cast or lookup here
        // is also caught below.
        val service = (extraA as CheckoutDependencies).service.get() as AddressService
        handleResponse(
            service.getStores(
                StoresRequest(
                    nodeId = primaryId,
                    parentId = secondaryId,
                    flag1 = firstArg as Boolean?,
                    flag2 = secondArg as Boolean?,
                ),
            ),
        )
    } catch (error: Exception) {
        BaseRepository.reportUnexpected(error)
    }

    suspend fun saveReturnStoreAddress(): ApiResult = try {
        // addressId is always sent as 0L, and the flag from firstArg and the phone from secondArg
        // may be null.
        val service = (extraA as CheckoutDependencies).service.get() as AddressService
        handleResponse(
            service.saveCustomerReturnStoreAddress(
                CustomerReturnStoreAddressRequest(
                    storeId = primaryId,
                    phone = secondArg as String?,
                    active = firstArg as Boolean?,
                    customerId = secondaryId,
                    addressId = 0L,
                ),
            ),
        )
    } catch (error: Exception) {
        BaseRepository.reportUnexpected(error)
    }

    suspend fun emitListUpdate(collector: FlowCollector<Any?>) {
        // secondArg must be an ArrayList, not just any List, for this cast to pass.
        val repository = (firstArg as ListUpdateUseCase).repository as ListUpdateRepository
        @Suppress("UNCHECKED_CAST")
        val items = secondArg as ArrayList<Any?>
        collector.emit(
            withContext(repository.dispatcher) {
                repository.updateList(primaryId, items, secondaryId)
            },
        )
    }

    suspend fun toggleFavorite(collector: FlowCollector<Any?>) {
        val useCase = label as FavoriteToggleUseCase
        val favoriteManager = useCase.favoriteManager
        val repository = useCase.repository
        // The customer id is read from the favorite manager at call time, and the other ids are
        // passed through as given.
        val response = withContext(repository.dispatcher) {
            repository.addOrRemoveFavorite(
                primaryId,
                favoriteManager.customerId,
                secondaryId,
                firstArg as Long?,
                secondArg as Long?,
            )
        } as ApiResult
        // Only a Success changes local state. Any other result is emitted without touching the
        // cache or the changed flag.
        if (response is Success) {
            val payload = response.value as AddOrRemoveFavoriteUiModel
            val cache = favoriteManager.cache
            val ids = cache.favoriteOptions.toMutableList()
            // Toggles primaryId in the cached list: with [5, 7], primaryId 7 gives [5] and
            // primaryId 9 gives [5, 7, 9].
            if (!ids.contains(primaryId)) ids.add(primaryId) else ids.remove(primaryId)
            cache.saveFavoriteOptions(ids)
            favoriteManager.updateFavorites(payload.data.value)
            favoriteManager.setFavoritesChanged(true)
        }
        collector.emit(response)
    }

    // Maps the response status code to a result; unexpected errors while reading the body become a Failure.
    private fun handleResponse(response: Response<BaseResponse>): ApiResult {
        try {
            if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
            val body = response.body() ?: return ErrorMapper.toFailure(response)
            val status = body.status
            // A missing status gives a null code, which falls to the Failure branch with a null
            // message and code.
            return when (status?.code) {
                200 -> Success(body)
                2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                2070, 2081, 2082, 2073, 2077, 2078, 2052,
                -> RetryResult(body, ErrorDetail { body.status?.message })
                // Unlike the codes above, 2010 puts the status code rather than the message into
                // the detail.
                2010 -> RetryResult(body, ErrorDetail { body.status?.code })
                else -> Failure(
                    ErrorModel().apply {
                        message = status?.message
                        code = status?.code
                    },
                )
            }
        } catch (error: Exception) {
            // The body is read again here, so a null body leaves both message and code null.
            return Failure(
                ErrorModel().apply {
                    message = response.body()?.status?.message
                    code = response.body()?.status?.code
                },
            )
        }
    }
}
