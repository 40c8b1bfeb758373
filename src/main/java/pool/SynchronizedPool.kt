/*
 * Guards each pool operation with one private lock, so release, recycle and acquire on the same
 * instance never interleave, including release's duplicate scan.
 */
package pool

class SynchronizedPool(maxPoolSize: Int) : BoundedPool(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun recycle(instance: Any) {
        synchronized(lock) {
            super.recycle(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
