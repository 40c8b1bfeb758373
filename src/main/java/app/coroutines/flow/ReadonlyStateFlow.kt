package app.coroutines.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** [source] as a read-only state flow; its owner keeps [source] to change it. */
class ReadonlyStateFlow<T>(val source: MutableStateFlow<T>) : StateFlow<T> by source
