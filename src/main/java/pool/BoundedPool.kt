/*
 * Fixed-capacity last-in-first-out pool stored in an array, 256 slots by default. release refuses
 * an instance that is already pooled and returns false when the pool is full. recycle skips that
 * duplicate check and silently drops the object when full. None of these methods take a lock.
 */
package pool

import androidx.core.util.Pools.Pool

open class BoundedPool constructor(maxPoolSize: Int) : Pool<Any> {
    private var size: Int

    private val items: Array<Any?>

    override fun release(instance: Any): Boolean {
        // Identity scan over the filled slots, so each release costs time proportional to the pool
        // size.
        if (isInThePool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    open fun recycle(instance: Any) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            // With size 3, acquire returns items[2], clears that slot so the pool no longer holds
            // it, and leaves size at 2.
            val lastPooledItemIndex = size - 1
            val item = items[lastPooledItemIndex]
            items[lastPooledItemIndex] = null
            size--
            item
        } else {
            null
        }
    }

    constructor() : this(256)

    private fun isInThePool(instance: Any): Boolean {
        var i = 0
        val size = size
        while (i < size) {
            if (items[i] === instance) {
                return true
            }
            i++
        }
        return false
    }

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
        size = 0
    }
}
