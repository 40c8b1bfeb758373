// Stand-in for Compose runtime's SnapshotStateObserver and its per-scope map (ObservedScopeMap;
// their fields are private in the library) under the shrinker's names, as
// app/checkout4/ProviderFactory.kt kind 28 sends the observed changes: the lock and the sending
// flag, the observed scopes, each with its changed values and the callback they go to.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.snapshots

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

class SnapshotGroup {
    val lock = Any()
    var isSending = false
    val scopes: MutableVector<ObservedScope> = mutableVectorOf()

    /** Whether a scope holds changes that no pass has sent yet. */
    fun hasPendingChanges(): Boolean {
        for (index in 0 until scopes.size) {
            if ((scopes.content[index] as ObservedScope).changedValues.isNotEmpty()) return true
        }
        return false
    }
}

class ObservedScope(val onChanged: (Any?) -> Unit) {
    val changedValues = MutableScatterSet<Any>()
}
