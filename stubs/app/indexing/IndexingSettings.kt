// Stand-in for the Facebook SDK codeless manager's app-indexing switch (private in the served
// facebook-core), as the app's copy of the view indexer's task (app.ui.tasks.DeferredTask kind 1)
// reads it. The SDK turns it on from its server's answer; nothing does here, so indexing stays off.
package app.indexing

import java.util.concurrent.atomic.AtomicBoolean

object IndexingSettings {
    @JvmField
    val isIndexingEnabled = AtomicBoolean(false)
}
