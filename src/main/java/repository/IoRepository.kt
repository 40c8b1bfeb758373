package repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A repository whose reads run on its own [dispatcher]; the use cases of MultiActionSuspendLambda
 * emit what read number [index] returns (IoRepositoryCall, IoRepositoryTask, DataRepositoryCall).
 */
open class IoRepository(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val reads: List<suspend () -> Any?> = emptyList(),
) {
    suspend fun read(index: Int): Any? = reads[index]()
}
