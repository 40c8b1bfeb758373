/*
 * Keeps request nodes in a vector backed by a 16-slot array and, on runAll, passes each one a
 * kind-0 ProviderFactory that returns the given layout unchanged.
 */
package app.checkout4

import app.layout.LayoutResult
import app.nodes.NodeRequests
import app.vectors.ItemVector

// Hands [layout] to every registered node in turn.
class TaskRunner {
    val runnables = ItemVector(arrayOfNulls<RequestNode>(16))

    suspend fun runAll(layout: LayoutResult) {
        val items = runnables.content
        val size = runnables.size
        for (index in 0 until size) {
            val node = items[index] as RequestNode
            NodeRequests.request(node, ProviderFactory(layout, 0))
        }
    }
}
