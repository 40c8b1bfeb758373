// Stand-in for kotlinx.coroutines' shareIn under a shrunk name: the flow shared in the scope from
// the start (SharingStarted.Eagerly), handing on to the served kotlinx.coroutines.
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.shareIn

object FlowLauncher {
    @JvmStatic
    fun launch(flow: Flow<Any?>, scope: CoroutineScope): SharedFlow<Any?> = flow.shareIn(scope, SharingStarted.Eagerly)
}
