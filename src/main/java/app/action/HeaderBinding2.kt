package app.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the order return screen repeats while its view is started (the shrinker's name for
 * it): the screen's collector of [caseIndex], 0 for its events and any other for its state.
 */
class HeaderBinding2(
    private val completion: Continuation<Unit>?,
    private val owner: OrderReturnFragment,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ObserveOrderReturnEffects(owner, caseIndex).observe()
    }
}
