package ui.loading

import request.requestFlow
import androidx.lifecycle.ViewModel
import api.ApiFailure
import api.ApiResult
import api.Failure
import api.RetryResult
import api.SuccessResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import result.Finished
import result.FormResult
import result.ListEventEffect
import result.LoadingMode
import result.LoadingState
import loading.LoadingType
import result.Success
import result.UiEffect

abstract class LoadingViewModel : ViewModel() {
    private val loadingState = MutableStateFlow(LoadingState(0, false))
    /**
     * Counts loads begun but not yet ended; the state reports loading while this is above zero.
     */
    private var activeCount = 0

    /**
     * An unlimited channel: trySend keeps an effect until a collector receives it.
     */
    private val event = Channel<UiEffect>(Channel.UNLIMITED)
    open val alerts = event.receiveAsFlow()

    open val stateFlow = loadingState.asStateFlow()

    fun updateResult(result: ApiFailure) {
        val start = result.isStart
        // A start adds one and an end subtracts one. For example, two starts and one end leave 1,
        // which is still loading.
        activeCount = if (start) activeCount + 1
        else activeCount - 1

        loadingState.update {
            it.copy(activeCount, activeCount > 0)
        }
    }

    suspend fun handleEvent(result: ApiResult, mode: LoadingMode, loadingType: LoadingType) {

        // LoadingMode.None suppresses error effects and LoadingType.None suppresses counter
        // updates. Success effects are always sent.
        when {
            result is Failure -> {
                if (mode != LoadingMode.None) {
                    event.trySend(ListEventEffect(result.listEvent))
                }
            }
            result is ApiFailure -> {
                if (loadingType != LoadingType.None) {
                    updateResult(result)
                }
            }
            result is SuccessResult -> {
                event.trySend(Success(result.args, null))
            }
            result is RetryResult -> {
                // A retry is reported as Success carrying its status; a plain success carries null
                // instead.
                event.trySend(Success(result.args, result.status))
            }
        }
    }

    /**
     * Follows the shape of a real load (start, one UNKNOWN form error, end), so the counter
     * returns to its earlier value.
     */
    fun errorState(mode: LoadingMode, ex: Throwable) = flow<ApiResult> {
        emit(ApiFailure(true))
        emit(Failure(mode, ex, listOf(FormResult("UNKNOWN", ex.toString()))))
        emit(ApiFailure(false))
    }

    suspend fun loadIo(
        loadingType: LoadingType,
        contentType: LoadingMode,
        block: suspend () -> Flow<ApiResult>
    ): Flow<ApiResult> {
        // Only exceptions thrown while block builds the flow are caught here. Errors raised later
        // during collection propagate. The error state is handled like a real load.
        val upstream = try {
            block()
        } catch (ex: Exception) {
            errorState(contentType, ex)
        }
        val content = flow<ApiResult> {
            upstream.collect(LoadingCollector(this, this@LoadingViewModel, contentType, loadingType))
        }
        // Finished is sent only on normal completion, not on error or cancellation.
        return content.onCompletion { ex ->
            if (ex == null)
                event.trySend(Finished)
        }
    }

    suspend fun loadContentSuspend(
        loadingType: LoadingType = LoadingType.Default,
        block: suspend () -> Flow<ApiResult>
    ) = loadIo(loadingType, LoadingMode.Content, block)

    /**
     * Does the same as loadIo, but for a non-suspending block.
     */
    fun loadContent(loadingType: LoadingType = LoadingType.Default, contentType: LoadingMode = LoadingMode.Content, block: () -> Flow<ApiResult>): Flow<ApiResult> {
        val upstream = try {
            block()
        } catch (ex: Exception) {
            errorState(contentType, ex)
        }
        val content = flow<ApiResult> {
            upstream.collect(LoadingCollector(this, this@LoadingViewModel, contentType, loadingType))
        }
        return content.onCompletion { ex ->
            if (ex == null)
                event.trySend(Finished)
        }
    }

    /** loadContent under the name the address list calls: the busy state shows while block's load runs. */
    fun showBusyWhile(block: () -> Flow<ApiResult>): Flow<ApiResult> = loadContent(block = block)

    /** loadContent in the form the stylist's view models call it: a merged block whose value is the request flow. */
    @Suppress("UNCHECKED_CAST")
    fun loadContent(loadingType: LoadingType, block: () -> Any?): Flow<ApiResult> =
        loadContent(loadingType, LoadingMode.Content) { block() as Flow<ApiResult> }

    /** loadContent under the name the combine list calls: the busy state of [loadingType] shows while block's load runs. */
    fun executeOnHome(loadingType: LoadingType, block: () -> Any?): Flow<ApiResult> = loadContent(loadingType, block)

    /**
     * loadContent under the name the no-stock result view model calls: the busy state shows while the
     * load runs, and only the data of a successful result reaches the caller.
     */
    fun load(block: () -> Flow<ApiResult>): Flow<Any?> =
        loadContent(block = block).filterIsInstance<SuccessResult>().map { it.args }

    /**
     * loadContent under the name the OTP, favourites and saved filters view models call it; the flow
     * keeps the type of block's results (the saved filters' answers), which pass through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    /**
     * Collects the load that [block] starts while the loader counts it, whatever its results are
     * (the filter screen's product count).
     */
    fun <T> callApi(block: suspend () -> Flow<T>): Flow<T> = flow {
        updateResult(ApiFailure(true))
        try {
            block().collect { emit(it) }
        } finally {
            updateResult(ApiFailure(false))
        }
    }

    fun <T : ApiResult> request(loadingType: LoadingType = LoadingType.Default, block: () -> Flow<T>): Flow<T> =
        loadContent(loadingType, block = block) as Flow<T>

    /** loadContent under the names the account view model calls it by. */
    fun loadFromRepository(block: () -> Flow<ApiResult>): Flow<ApiResult> = loadContent(block = block)

    fun loadFlow(block: () -> Flow<ApiResult>): Flow<ApiResult> = loadContent(block = block)

    /** One call of block as a flow, counted by the loader while it runs (the change-password screen's loads). */
    fun <T> suspendLoadingFlow(block: suspend () -> T): Flow<T> = requestFlow(block = block)

    fun <T> loadingFlow(block: suspend () -> T): Flow<T> = requestFlow(block = block)

    /** The same, under the name the favourites editing view model calls it by. */
    fun <T> launchLoad(block: suspend () -> T): Flow<T> = requestFlow(block = block)

    /** The same, under the name the favourites view model calls it by. */
    fun <T> suspendRequest(block: suspend () -> T): Flow<T> = requestFlow(block = block)

    /** The same, under the name the product list view model calls it by. */
    fun <T> awaitRequest(block: suspend () -> T): Flow<T> = requestFlow(block = block)

    /** loadContentSuspend under the name the user info view model calls it by. */
    suspend fun loadContentSuspending(block: suspend () -> Flow<ApiResult>): Flow<ApiResult> = loadContentSuspend(block = block)

    /** updateResult under the name the profile edit view model calls it by. */
    fun setLoading(result: ApiFailure) = updateResult(result)

    /** updateResult under the name the stylist's profile view model calls. */
    fun handleState(result: ApiFailure) = updateResult(result)

    /** The loader shown or hidden (the stylist questionnaire's view model sets it by this name). */
    fun setLoadingState(state: state.LoadingState) = updateResult(ApiFailure(state.isLoading))

    /** One call of block as a flow, counted by the loader unless [loadingType] is None (the stylist questionnaire's form). */
    fun <T> loadSuspend(loadingType: LoadingType = LoadingType.Default, block: suspend () -> T): Flow<T> =
        requestFlow(loadingType, block)

    /** loadSuspend under the name the forgot-password view model calls it by. */
    fun <T> flowWithLoading(loadingType: LoadingType = LoadingType.Default, block: suspend () -> T): Flow<T> =
        loadSuspend(loadingType, block)

    /** block's flow run on the given dispatcher (the profile edit dialog's save and delete; the delete is a merged block whose value is the flow). */
    fun executeFlow(dispatcher: dispatch.DispatcherType, block: () -> Any?): Flow<*> =
        (block() as Flow<*>).flowOn(dispatcher.dispatcher)
}
