package app.favorite2

import app.util11.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

// Clears the loading flag once the flow completes.
suspend fun <T> favoriteCollectSuspend(
    collector: FlowCollector<StateFavorite<T>>,
    it: Unit,
) {
    // Called from onCompletion, so this is the last value emitted.
    collector.emit(CommonUtils.createFlag(it, false))
}
