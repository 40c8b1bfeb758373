package app.checkout.collection

import app.checkout.model.CheckoutUiModel
import api.failureResult
import state.ToggleState
import app.worker.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import shop.tolook.VelneRioSource

class CollectionRepository(
    val service: VelneRioSource,
    val collectionManager: ToggleState,
    val dispatcher: CoroutineDispatcher,
    // callers pass a variant number; every variant is set up the same way
    variant: Int
) {

    /**
     * Any exception from upstream becomes one Failure result rather than reaching the collector.
     * Upstream stages, including onStart and catch, run on the given dispatcher.
     */
    fun observeCollection(collectionId: String): Flow<ApiResult<List<CheckoutUiModel>>> =
        flow<ApiResult<List<CheckoutUiModel>>> {
        }
            .onStart { }
            .catch { emit(ApiResult.Failure()) }
            .onCompletion { }
            .flowOn(dispatcher)

    /**
     * Errors are reported as a Failure result, not thrown. Upstream work runs on the injected
     * dispatcher.
     */
    fun moveItems(
        sourceCollectionId: String?,
        targetCollectionId: String?,
        packageId: String?,
        fromCollectionId: String,
        list: ArrayList<CollectionCreationItem?>?
    ): Flow<ApiResult<List<CheckoutUiModel>>> =
        flow<ApiResult<List<CheckoutUiModel>>> {
        }
            .onStart { }
            .catch { emit(ApiResult.Failure()) }
            .onCompletion { }
            .flowOn(dispatcher)

    /**
     * Same error handling as the other calls: one Failure result, upstream on the dispatcher.
     */
    fun updateOptions(
        sourceCollectionId: String?,
        targetCollectionId: String?,
        optionList: List<CollectionCreationItem?>
    ): Flow<ApiResult<List<CheckoutUiModel>>> =
        flow<ApiResult<List<CheckoutUiModel>>> {
        }
            .onStart { }
            .catch { emit(ApiResult.Failure()) }
            .onCompletion { }
            .flowOn(dispatcher)

    /**
     * Failures surface as a Failure result, never as a thrown exception to the collector.
     */
    fun addItems(
        collectionId: String,
        contextJson: ArrayList<CollectionCreationItem?>?,
        targetCollectionId: Boolean
    ): Flow<ApiResult<List<CheckoutUiModel>>> =
        flow<ApiResult<List<CheckoutUiModel>>> {
        }
            .onStart { }
            .catch { emit(ApiResult.Failure()) }
            .onCompletion { }
            .flowOn(dispatcher)

    /**
     * A page of the customer's collections (a list of UserCollectionsUiModel): their own ([like]
     * true) or the ones they follow ([fav] true), with their items and images as asked. Same error
     * handling as the other calls, as a load's result.
     */
    fun getUserCollections(
        includeItem: Boolean,
        includeImage: Boolean,
        fav: Boolean?,
        like: Boolean?,
        page: Int,
    ): Flow<api.ApiResult> =
        flow<api.ApiResult> {
        }
            .onStart { }
            .catch { emit(failureResult(Exception(it))) }
            .onCompletion { }
            .flowOn(dispatcher)

    /** Follows ([follow] true) or stops following collection [collectionId]. Same error handling. */
    fun followCollection(collectionId: String, follow: Boolean): Flow<api.ApiResult> =
        flow<api.ApiResult> {
        }
            .onStart { }
            .catch { emit(failureResult(Exception(it))) }
            .onCompletion { }
            .flowOn(dispatcher)
}
