package app.favorite2

import app.pelriro.usecase.ErrorInfo
import app.state.Failure
import kotlinx.coroutines.flow.FlowCollector

// Wraps the caught exception's message into a failure and emits it.
suspend fun favoriteErrorSuspend(
    collector: FlowCollector<StateFavorite<Unit>>,
    it: Throwable,
) {
    val errorInfo = ErrorInfo(6)
    // Throwable.message may be null, so the failure can carry no text.
    errorInfo.message = it.message
    collector.emit(Failure(errorInfo))
}
