package configdata

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Read number [index] of [repository], run by MultiActionSuspendLambda on the repository's dispatcher. */
class ConfigCall(private val repository: ConfigRepository, completion: Continuation<*>?, private val index: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.read(index)
}
