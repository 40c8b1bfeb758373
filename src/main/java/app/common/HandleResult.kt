package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

/** [flow] with [onComplete] run once it ends, however it ends (the loader is cleared then). */
fun <T> handleResult(onComplete: () -> Unit, flow: Flow<T>): Flow<T> = flow.onCompletion { onComplete() }
