/*
 * Implements the standard Lock contract with no mutual exclusion, so lock-based code runs without
 * ever blocking. The kind value only selects a branch in each when expression, and every branch
 * gives the same outcome.
 */
package locks

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock

/** A [Lock] that never blocks: locking and unlocking do nothing and every try succeeds. */
class NoOpLock(
    @JvmField val kind: Int,
) : Lock {

    override fun lock() {}
    override fun lockInterruptibly() {}

    /**
     * Every kind throws UnsupportedOperationException, so callers cannot wait on or signal a
     * condition through this lock.
     */
    override fun newCondition(): Condition {
        return when (kind) {
            0 -> {
                throw UnsupportedOperationException("Should not be called")
            }

            else -> {
                throw UnsupportedOperationException("Should not be called")
            }
        }
    }

    override fun tryLock(): Boolean {
        return when (kind) {
            0 -> {
                true
            }

            else -> {
                true
            }
        }
    }

    override fun tryLock(time: Long, unit: TimeUnit?): Boolean {
        return when (kind) {
            0 -> {
                true
            }

            else -> {
                true
            }
        }
    }

    override fun unlock() {}
}
