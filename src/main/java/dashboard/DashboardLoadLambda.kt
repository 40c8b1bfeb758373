package dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's load job (app.suspend.SuspendActionRunner kind 25 starts it and awaits it): loads
 * the view model's content. The form of its callers: the continuation and kind of a compiled lambda.
 */
class DashboardLoadLambda(
    private val viewModel: DashboardViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.load()
}
