package snapshots

import collection.ObjectIntMap

/** The reads of one observed scope map: the scope being run, its token, and the values each scope read. */
class ScopeMap {
    var currentScope: Any? = null
    var currentToken: Int = -1
    var currentScopeReads: ObjectIntMap? = null
    val scopeToValues = HashMap<Any, ObjectIntMap>()

    /** Records that [scope] read [value] during the run with [token]. */
    fun recordRead(value: Any?, token: Int, scope: Any, reads: ObjectIntMap) {
        reads[value] = token
        scopeToValues[scope] = reads
    }
}

/** Observes which state values scopes read, under [lock], in [currentMap]. */
class StateObserver {
    val lock = Any()
    var currentMap: ScopeMap? = null
}
