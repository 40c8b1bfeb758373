// Stand-ins for the data transport library's metrics uploader (its store) and work scheduler, as
// app.dispatch2.TaskRouter kinds 2 and its last kind use them.
package app.dispatch2

import transport.TransportContext

class MetricsUploader(val metricsStore: Any)

fun interface WorkScheduler {
    fun schedule(context: TransportContext, attempt: Int, force: Boolean)
}
