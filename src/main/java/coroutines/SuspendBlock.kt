package coroutines

import app.cache2.PeltedorRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block of the stories feed, launched in a scope; [kind] selects the body. Kind 20 is
 * the feed's setup, run on its data manager's scope: the manager ([target]) takes the feed's init
 * ([argument]) and loads the stories for it.
 */
class SuspendBlock(val target: Any?, val argument: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataManager = target as PeltedorRepository
        dataManager.initState.update(argument)
        dataManager.reload()
    }
}
