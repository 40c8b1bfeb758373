// Stand-in for the Compose UI accessibility delegate's table of semantics nodes by id (an
// androidx.collection IntObjectMap in the library), under the name app.scatter.MultiActionLambda
// (kind 27) reads it by: lookup gives the entry kept for a node id, or null.
package app.scatter

class IntKeyTable(private val entries: Map<Int, Any?> = emptyMap()) {
    fun lookup(id: Int): Any? = entries[id]
}
