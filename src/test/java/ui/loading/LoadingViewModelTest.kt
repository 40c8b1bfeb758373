package ui.loading

import api.ApiFailure
import api.ApiResult
import api.Failure
import api.RetryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loading.LoadingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ErrorDetail
import result.Finished
import result.FormResult
import result.ListEventEffect
import result.LoadingMode
import result.LoadingState
import result.Success
import result.UiEffect

class LoadingViewModelTest {

    private val viewModel = object : LoadingViewModel() {}

    private fun collectEffects(block: suspend () -> Unit): List<UiEffect> = runBlocking {
        val effects = mutableListOf<UiEffect>()
        val job = launch(Dispatchers.Unconfined) { viewModel.alerts.collect { effects += it } }
        block()
        job.cancel()
        effects
    }

    @Test
    fun theScreenIsLoadingWhileAnyCountedRequestRuns() = runBlocking {
        viewModel.handleEvent(ApiFailure(true), LoadingMode.Content, LoadingType.Default)
        viewModel.handleEvent(ApiFailure(true), LoadingMode.Content, LoadingType.Default)
        viewModel.handleEvent(ApiFailure(false), LoadingMode.Content, LoadingType.Default)
        assertEquals(LoadingState(1, true), viewModel.stateFlow.value)

        // A request that is not counted leaves the indicator alone.
        viewModel.handleEvent(ApiFailure(false), LoadingMode.Content, LoadingType.None)
        assertEquals(LoadingState(1, true), viewModel.stateFlow.value)

        viewModel.handleEvent(ApiFailure(false), LoadingMode.Content, LoadingType.Default)
        assertEquals(LoadingState(0, false), viewModel.stateFlow.value)
    }

    @Test
    fun errorsReachTheScreenUnlessTheLoadKeepsThemQuiet() {
        val status = object : ErrorDetail {
            override fun getMessage() = "retry"
            override fun getCode() = 7
        }
        val errors = listOf(FormResult("E1", "card refused"))
        val effects = collectEffects {
            viewModel.handleEvent(Failure(LoadingMode.None, Exception(), errors), LoadingMode.None, LoadingType.Default)
            viewModel.handleEvent(Failure(LoadingMode.Content, Exception(), errors), LoadingMode.Content, LoadingType.Default)
            viewModel.handleEvent(RetryResult("basket", status), LoadingMode.None, LoadingType.Default)
        }
        assertEquals(listOf(ListEventEffect(errors), Success("basket", status)), effects)
    }

    @Test
    fun aLoadThatCannotStartReportsOneUnknownErrorAndEndsItsCount() {
        var emitted = listOf<ApiResult>()
        val effects = collectEffects {
            emitted = viewModel.loadContent(LoadingType.Default) { throw IllegalStateException("offline") }.toList()
        }
        assertEquals(ApiFailure(true), emitted[0])
        assertEquals(listOf(FormResult("UNKNOWN", "java.lang.IllegalStateException: offline")), (emitted[1] as Failure).listEvent)
        assertEquals(ApiFailure(false), emitted[2])
        assertEquals(LoadingState(0, false), viewModel.stateFlow.value)
        assertEquals(listOf(ListEventEffect((emitted[1] as Failure).listEvent), Finished), effects)
    }

    @Test
    fun aLoadThatFailsWhileRunningSendsNoFinish() {
        val effects = collectEffects {
            runCatching {
                viewModel.loadContent { flow<ApiResult> { emit(ApiFailure(true)); error("dropped") } }.toList()
            }
            viewModel.loadContent { flowOf(ApiFailure(false)) }.toList()
        }
        assertEquals(listOf<UiEffect>(Finished), effects)
        assertTrue(viewModel.stateFlow.value.activeCount == 0)
    }
}
