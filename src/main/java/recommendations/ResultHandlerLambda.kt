package recommendations

import api.ApiResult
import app.checkout.returns.RefreshNationalId
import app.checkout.returns.ReturnOptionViewModel
import kotlin.coroutines.Continuation

/** Handles each result of a view model's load, with [argument] (4: a return's national id rules, sent on with the buyer's id). */
class ResultHandlerLambda(private val owner: Any, private val argument: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        when (kind) {
            4 -> (owner as ReturnOptionViewModel).uiEvents.trySend(RefreshNationalId(result as ApiResult, argument as String))
            else -> throw IllegalArgumentException("no result handler of kind $kind")
        }
    }
}
