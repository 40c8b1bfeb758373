package coroutines.flow

/** The type of the repositories' load flows, under the name their builders return. */
typealias Flow2 = kotlinx.coroutines.flow.Flow<Any?>
