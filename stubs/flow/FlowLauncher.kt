// Stand-in for kotlinx.coroutines' launchIn under a shrunk name: collects the flow in the scope and
// returns the job, handing on to the served kotlinx.coroutines.
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

object FlowLauncher {
    @JvmStatic
    fun launch(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
