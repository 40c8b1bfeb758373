package app.pool

/** A recycled key-value entry; it holds nothing while it waits in the pool. */
class PoolEntry {
    var key: Any? = null
    var value: Any? = null
}
