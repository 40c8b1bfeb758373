package app.functions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The blocks the waiting-evaluation screen launches in its view's lifecycle scope (the shrinker's
 * name for them): case 0 collects the empty panel's texts, 1 the list's state, any other its events.
 */
class HeaderBinding2(
    @Suppress("unused") private val owner: WaitingEvaluationFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
    private val fragment: WaitingEvaluationFragment,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = WaitingEvaluationCollector(fragment)
        when (caseIndex) {
            0 -> collector.collectEmptyState()
            1 -> collector.collectState()
            else -> collector.collectEventFlow()
        }
    }
}
