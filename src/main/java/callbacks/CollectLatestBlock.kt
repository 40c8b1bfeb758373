package callbacks

import kotlin.coroutines.Continuation
import summary.SummaryFragment

/** The block a summary screen's state is collected with (SuspendBlock kind 9, [kind] 7): the newest state goes to the screen. */
class CollectLatestBlock(val owner: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        (owner as SummaryFragment).uiState = state
    }
}
