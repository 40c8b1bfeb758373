package configdata

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesRepository

/** The preferences repository's stored values (its read 0), run on the repository's dispatcher. */
class PreferencesCall(private val repository: PreferencesRepository, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.read(0)
}
