package app.favorite2

import app.util11.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

// Emits the loading flag when collection starts.
suspend fun <T> saveFavoritesSuspend(collector: FlowCollector<StateFavorite<T>>, it: Unit) {
    // Called from onStart, so this precedes any upstream value.
    collector.emit(CommonUtils.createFlag(it, true))
}
