/*
 * Keeps an in-memory count and a coroutine mutex behind InterProcessCoordinator, letting callers
 * bump and read the counter and run suspending work under one lock, either waiting for it or not.
 */
package app.checkout.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicInteger

class CounterStore(path: String) : InterProcessCoordinator {

    private val mutex = Mutex()
    private val counter = AtomicInteger()

    private val notifications: Flow<Unit> = flow {}

    override val flow get() = notifications

    override suspend fun increment(): Int {
        return counter.incrementAndGet()
    }

    override suspend fun getCount(): Int {
        return counter.get()
    }

    /**
     * tryLock never waits: action runs either way, is told whether it holds the lock, and the lock
     * is released only if this call took it.
     */
    override suspend fun <T> withMutex(action: suspend (locked: Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return action(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

    override suspend fun <T> withMutexSuspending(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock(null)
        }
    }
}
